/*
 * Defines the contract for the check capture screen. The presenter receives camera callbacks,
 * lifecycle events and user actions, and it responds only by calling back into the view. The view
 * owns the UI, output file creation, string lookup, error logging and the final hand-off of the
 * captured front and back files.
 */
package com.q2.q2_mrdc_camera.camera

import android.graphics.Rect
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import com.q2.module_interfaces.RdcCameraResult
import com.q2.q2_mrdc_camera.models.CapturedCheckImage
import java.io.File

interface RDCCameraContract {
    interface View {
        fun showCaptureBackImageView()
        fun showConfirmImageView(image: CapturedCheckImage)
        fun showHelpScreenForPhone()
        fun showHelpScreenForTablet()
        /**
         * The presenter reads this at capture time to tag the new image as front or back.
         */
        fun isCapturingFrontImage(): Boolean
        val rdcDir: File
        fun isTabletDevice(): Boolean
        fun createOutputImageFile(): File
        fun getStringResource(stringId : Int) : String
        fun resetCamera()
        /**
         * Ends the capture with whichever sides exist, so either file may be null. The presenter
         * passes resultError only from its capture-failure and exception paths.
         */
        fun finishCheckCapture(
            frontCheckImageFile : File?,
            backCheckImageFile : File?,
            resultError : RdcCameraResult.ErrorInfo? = null
        )
        /**
         * The presenter passes a "TAG::method" label as methodInstance and, for capture failures,
         * the CameraX error code as errorCode.
         */
        fun logError(message: String?, throwable: Throwable? = null, errorCode: Int? = null, methodInstance : String? = null)
    }

    interface Presenter {
        fun calculateFocusArea(x: Int, y: Int, previewWidth : Int, previewHeight : Int): Rect
        fun onCheckImageCaptured(image: ImageProxy)
        fun onImageCaptureFailed(exception: ImageCaptureException)
        fun onViewCreate(requirement: String?)
        fun onCheckConfirmationResult(result: CapturedCheckImage?, requirement: String?)
        fun onHelpButtonClicked()
        fun onModuleCanceled()
        fun onModuleClosing()
        fun onExceptionCaught(throwable: Throwable)
        fun onActivityFinish()
    }
}
