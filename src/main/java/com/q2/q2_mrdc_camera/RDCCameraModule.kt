package com.q2.q2_mrdc_camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.q2.module_interfaces.LegacyCameraModule
import com.q2.q2_mrdc_camera.camera.RDCCameraActivity

/**
 * The app's own check camera module: configured as the MRDC_CAMERA module in the settings, it
 * opens the capture screen for the required sides.
 */
class RDCCameraModule : LegacyCameraModule {
    override fun getIntent(context: Context, requiredCheckCapture: String): Intent =
        Intent(context, RDCCameraActivity::class.java)
            .putExtra(RDCCameraActivity.EXTRA_REQUIRED_CHECK_CAPTURE, requiredCheckCapture)

    override fun start(activity: Activity, requestCode: Int, requiredCheckCapture: String) {
        activity.startActivityForResult(getIntent(activity, requiredCheckCapture), requestCode)
    }
}
