package download

/**
 * One kind of download: turns a request into a response, on the thread that ThemeDownloadManager
 * runs it on. The result goes to a DownloadCallback.
 */
abstract class DownloadTask<Q, R> {

    /** Runs the download; any exception makes the manager call onError. */
    abstract fun execute(request: Q): R

    interface DownloadCallback<R> {
        fun onSuccess(response: R)
        fun onError()
    }
}
