/*
 * Drives the confirmation screen. It reads the captured image's file for the preview, then records
 * the user's confirm or retake choice on that image before telling the view to finish. Its
 * coroutines run in the context the view supplies, so cancelling that context stops them. Both
 * dispatchers come from the constructor, with Default and IO as defaults.
 */
package com.q2.q2_mrdc_camera.checkconfirmation

import com.q2.q2_mrdc_camera.models.CapturedCheckImage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.io.File
import kotlin.coroutines.CoroutineContext

class CheckConfirmationPresenter(private val view: CheckConfirmationContract.View,
                                 private val capturedCheckImage: CapturedCheckImage,
                                 override val coroutineContext: CoroutineContext,
                                 private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
                                 private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO): CheckConfirmationContract.Presenter, CoroutineScope {

    override fun onViewCreate() {
        // The whole block runs off the main thread, so the view must move its own UI work to the
        // UI thread, as loadPreviewImage does.
        launch(defaultDispatcher) {
            val image: Deferred<ByteArray> = readImageFileAsync(capturedCheckImage.imageBytesFile)
            view.loadPreviewImage(image.await())
        }
    }

    override fun onImageConfirmed() {
        // The flag is set on the same image object that is handed back to the view, and it is that
        // object that carries the choice.
        capturedCheckImage.userConfirmed = true
        view.finishViewWithResult(capturedCheckImage)
    }

    override fun onRetakeImage() {
        capturedCheckImage.userConfirmed = false
        view.finishViewWithResult(capturedCheckImage)
    }

    /**
     * coroutineScope waits for its async child before returning, so the Deferred is already
     * complete here. The bytes are read on ioDispatcher, and a read failure is rethrown from
     * coroutineScope into onViewCreate's coroutine.
     */
    private suspend fun readImageFileAsync(file: File): Deferred<ByteArray> {
        return coroutineScope {
            async(ioDispatcher) { file.readBytes() }
        }
    }
}
