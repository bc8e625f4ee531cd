package com.q2.module_interfaces

import android.app.Activity
import android.content.Context
import android.content.Intent
import java.io.File

/**
 * A check camera module of the older kind: it hands out the intent of its capture screen, or starts
 * that screen for a result. requiredCheckCapture is one of the
 * "com.q2.module_interfaces.rdccamera.requiredcheckcapture.*" strings.
 */
interface LegacyCameraModule {
    fun getIntent(context: Context, requiredCheckCapture: String): Intent

    fun start(activity: Activity, requestCode: Int, requiredCheckCapture: String)

    /** The captured check images, or the error that ended the capture. */
    class LegacyCameraResult(
        val frontImage: File?,
        val backImage: File?,
        val frontImageData: Any?,
        val backImageData: Any?,
        val error: LegacyCameraError?
    )

    class LegacyCameraError(val title: String, val message: String)
}
