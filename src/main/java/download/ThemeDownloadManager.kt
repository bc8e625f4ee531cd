/*
 * One process-wide instance queues download tasks on a single daemon thread, so they run one at a
 * time in submission order, and each task's callback is called on that same thread.
 */
package download

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Runs download tasks one after another on a background thread and reports to their callbacks. */
class ThemeDownloadManager private constructor() {

    /**
     * The thread is a daemon, so a pending download does not keep the process alive.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { r ->
        Thread(r, "theme-download").apply { isDaemon = true }
    }

    fun <Q, R> download(task: DownloadTask<Q, R>, request: Q, callback: DownloadTask.DownloadCallback<R>) {
        executor.execute {
            val response = try {
                task.execute(request)
            } catch (e: Exception) {
                callback.onError()
                return@execute
            }
            // onSuccess runs outside the try, so an exception it throws is not turned into
            // onError.
            callback.onSuccess(response)
        }
    }

    companion object {
        @Volatile
        private var instance: ThemeDownloadManager? = null

        /**
         * The volatile field lets later calls skip the lock once the instance exists.
         */
        @JvmStatic
        fun getInstance(): ThemeDownloadManager =
            instance ?: synchronized(this) { instance ?: ThemeDownloadManager().also { instance = it } }
    }
}
