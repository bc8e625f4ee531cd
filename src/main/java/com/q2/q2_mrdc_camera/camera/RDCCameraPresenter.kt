/*
 * Drives the check capture flow. A camera frame is copied out of its ImageProxy, written to a new
 * file on the IO dispatcher, and handed to the view for confirmation, tagged as front (0) or back
 * (1). The confirmation result either records the file as a confirmed side or deletes it. The flow
 * then finishes once the requirement string is met, or asks for the back image. Failures are
 * logged and then finish with whatever sides are already confirmed, plus an error. Confirmed sides
 * are cleared when the module closes and when the activity finishes.
 */
package com.q2.q2_mrdc_camera.camera

import android.graphics.Rect
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import com.q2.module_interfaces.RdcCameraResult
import com.q2.q2_mrdc_camera.R
import com.q2.q2_mrdc_camera.models.CapturedCheckImage
import com.q2.q2_mrdc_camera.storage.ConfirmedCheckImages
import java.io.File
import java.nio.ByteBuffer
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class RDCCameraPresenter(
    private val view: RDCCameraContract.View,
    private val confirmedCheckImages : ConfirmedCheckImages,
    _coroutineContext: CoroutineContext,
    private val defaultDispatcher: CoroutineDispatcher
) :  RDCCameraContract.Presenter, CoroutineScope {

    /**
     * Coroutines launched here run in the injected context, and defaultDispatcher or
     * Dispatchers.IO is added per call.
     */
    override val coroutineContext: CoroutineContext = _coroutineContext

    companion object {
        const val TAG : String = "RDCCameraPresenter"
    }

    /**
     * Rewinds first so the whole buffer is copied from position zero even if it was read before.
     * The array is sized to the bytes remaining up to the limit.
     */
    private fun toByteArray(buffer: ByteBuffer): ByteArray {
        buffer.rewind()
        val data = ByteArray(buffer.remaining())
        buffer.get(data)
        return data
    }

    /**
     * coroutineScope returns only after its async child has finished, so the Deferred handed back
     * is already complete when the caller awaits it.
     */
    private suspend fun writeImageToFileAsync(imageBytes: ByteArray): Deferred<File> = coroutineScope {
        this.async(Dispatchers.IO) { view.createOutputImageFile().also { outputFile -> outputFile.writeBytes(imageBytes) } }
    }

    /**
     * Also suspends until the delete on the IO dispatcher has finished before returning the Job.
     */
    private suspend fun deleteFile(capturedImage : File) : Job = coroutineScope {
        this.launch(Dispatchers.IO) { capturedImage.delete() }
    }

    /**
     * A null or unrecognized requirement yields false, so onCheckConfirmationResult can never
     * finish through this check.
     */
    private fun isCheckCaptureRequirementMet(requirement: String?) = when (requirement) {
        "com.q2.module_interfaces.rdccamera.requiredcheckcapture.front_capture" -> confirmedCheckImages.frontCheckImage != null
        "com.q2.module_interfaces.rdccamera.requiredcheckcapture.front_and_back_capture" -> confirmedCheckImages.frontCheckImage != null &&
                confirmedCheckImages.backCheckImage != null
        "com.q2.module_interfaces.rdccamera.requiredcheckcapture.back_capture" -> confirmedCheckImages.backCheckImage != null
        else -> false
    }

    /**
     * Any checkSide other than 0 or 1 matches no branch, and nothing is stored.
     */
    private fun saveConfirmedImage(result: CapturedCheckImage) {
        when (result.checkSide) {
            0 -> ConfirmedCheckImages.frontCheckImage = result.imageBytesFile
            1 -> ConfirmedCheckImages.backCheckImage = result.imageBytesFile
        }
    }

    // Maps a preview point into the -1000..1000 focus coordinate space as a 200x200 area
    override fun calculateFocusArea(x: Int, y: Int, previewWidth : Int, previewHeight : Int): Rect {
        // For example, x = 540 on a 1080-wide preview gives 0.5 * 2000 - 1000 = 0, so the area
        // spans 0..200. x = 1080 gives 1000, which is clamped to 800 so the 200-wide area still
        // ends at 1000.
        val x1 = min(max(((x.toFloat() / previewWidth) * 2000 - 1000).toInt(), -1000), 800)
        val y1 = min(max(((y.toFloat() / previewHeight) * 2000 - 1000).toInt(), -1000), 800)
        return Rect(x1, y1, x1 + 200, y1 + 200)
    }

    override fun onCheckImageCaptured(image: ImageProxy) {
        // Only the first plane is read, and its bytes are copied before close because an
        // ImageProxy's buffers must not be used after it is closed.
        val imageBytes = toByteArray(image.planes[0].buffer)
        image.close()

        // 0 is the front side of the check, 1 the back side
        val side = if (view.isCapturingFrontImage()) 0 else 1
        // The side is read before launching, so it reflects the view's state at capture time. The
        // file write and the confirmation view both run inside this coroutine.
        this.launch(defaultDispatcher) {
            view.showConfirmImageView(
                CapturedCheckImage(
                    writeImageToFileAsync(imageBytes).await(),
                    side
                )
            )
        }
    }

    override fun onImageCaptureFailed(exception: ImageCaptureException) {
        // Only ERROR_CAMERA_CLOSED gets its own message, and every other capture error code shares
        // the generic one.
        val errorInfo = when (exception.imageCaptureError) {
            ImageCapture.ERROR_CAMERA_CLOSED -> RdcCameraResult.ErrorInfo(
                view.getStringResource(R.string._t_mob_error_unexpected_error),
                view.getStringResource(R.string._t_mob_rdc_error_camera_closed)
            )
            else -> RdcCameraResult.ErrorInfo(
                view.getStringResource(R.string._t_mob_error_unexpected_error),
                view.getStringResource(R.string._t_mob_rdc_error_image_capture_generic)
            )
        }
        view.logError(exception.message, exception, exception.imageCaptureError, "${TAG}::${RDCCameraPresenter::onImageCaptureFailed.name}")
        // Passes back any sides already confirmed along with the error, so earlier captures are
        // kept.
        view.finishCheckCapture(
            confirmedCheckImages.frontCheckImage,
            confirmedCheckImages.backCheckImage,
            errorInfo
        )
    }

    override fun onViewCreate(requirement: String?) {
        // Only a back-only requirement switches straight to back capture, and other values leave
        // the view unchanged.
        if (requirement == "com.q2.module_interfaces.rdccamera.requiredcheckcapture.back_capture") {
            view.showCaptureBackImageView()
        }
    }

    override fun onCheckConfirmationResult(result: CapturedCheckImage?, requirement: String?) {
        when {
            // A null result is logged and returns here, skipping the requirement check.
            result == null -> {
                view.logError("Missing captured check image result", methodInstance = "${TAG}::${RDCCameraPresenter::onCheckConfirmationResult.name}")
                return
            }
            // A confirmed image is stored, while a rejected one has its file deleted in a
            // coroutine that is not awaited.
            result.isUserConfirmed -> saveConfirmedImage(result)
            else -> launch { deleteFile(result.imageBytesFile) }
        }

        when {
            // For example, with front_and_back_capture, confirming only the front is not enough,
            // so the next branch shows back capture. Confirming the back afterwards finishes the
            // capture.
            isCheckCaptureRequirementMet(requirement) -> view.finishCheckCapture(
                confirmedCheckImages.frontCheckImage,
                confirmedCheckImages.backCheckImage)
            // If the requirement is unmet and the image was rejected, neither branch runs.
            result?.isUserConfirmed == true -> view.showCaptureBackImageView()
        }
    }

    override fun onHelpButtonClicked() {
        if (view.isTabletDevice()) {
            view.showHelpScreenForTablet()
        } else {
            view.showHelpScreenForPhone()
        }
    }

    override fun onModuleCanceled() {
        view.finishCheckCapture(
            confirmedCheckImages.frontCheckImage,
            confirmedCheckImages.backCheckImage)
    }

    override fun onModuleClosing() {
        confirmedCheckImages.resetCapturedImages()
    }

    override fun onExceptionCaught(throwable: Throwable) {
        // Any caught exception maps to the same generic message used for unrecognized capture
        // errors.
        val errorInfo = RdcCameraResult.ErrorInfo(
            view.getStringResource(R.string._t_mob_error_unexpected_error),
            view.getStringResource(R.string._t_mob_rdc_error_image_capture_generic)
        )
        view.logError(throwable.message, throwable, methodInstance = "${TAG}::${RDCCameraPresenter::onExceptionCaught.name}")
        view.finishCheckCapture(
            confirmedCheckImages.frontCheckImage,
            confirmedCheckImages.backCheckImage,
            errorInfo
        )
    }

    /**
     * Sets both sides on ConfirmedCheckImages to null directly, rather than calling
     * resetCapturedImages.
     */
    override fun onActivityFinish() {
        ConfirmedCheckImages.frontCheckImage = null
        ConfirmedCheckImages.backCheckImage = null
    }
}
