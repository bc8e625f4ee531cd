/*
 * Splits check confirmation into a view that shows the preview bytes and returns the image, and a
 * presenter that handles create, confirm and retake.
 */
package com.q2.q2_mrdc_camera.checkconfirmation

import com.q2.q2_mrdc_camera.models.CapturedCheckImage

interface CheckConfirmationContract {
    interface View {
        fun finishViewWithResult(capturedCheckImage: CapturedCheckImage)
        fun loadPreviewImage(imageData: ByteArray)
    }

    interface Presenter {
        fun onViewCreate()
        fun onImageConfirmed()
        fun onRetakeImage()
    }
}
