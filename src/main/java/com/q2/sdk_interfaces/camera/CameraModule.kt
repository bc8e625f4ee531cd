/*
 * Defines how camera capture is launched and its images handed on. An implementation supplies the
 * activity result contract that turns a configuration into a result, and the default methods
 * register and launch that contract. The caller first registers to get a launcher, then passes it
 * to startCameraFlow, and finally gives a Success result to submitCapturedImages.
 */
package com.q2.sdk_interfaces.camera

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract

/**
 * Entry point for launching camera flows and submitting the captured images.
 */
interface CameraModule {
    fun getContract(): ActivityResultContract<CameraModuleConfiguration, CameraModuleResult>

    fun registerForCameraResult(
        owner: ActivityResultRegistryOwner,
        onResult: (CameraModuleResult) -> Unit
    ): ActivityResultLauncher<CameraModuleConfiguration> {
        // This registers without a lifecycle owner, so the launcher stays registered until
        // unregister is called on it, and every call uses the same single key.
        return owner.activityResultRegistry.register(REGISTRATION_KEY_PREFIX, getContract(), onResult)
    }

    fun startCameraFlow(
        context: Context,
        configuration: CameraModuleConfiguration,
        launcher: ActivityResultLauncher<CameraModuleConfiguration>
    ) {
        launcher.launch(configuration)
    }

    fun submitCapturedImages(
        result: CameraModuleResult.Success,
        callback: CameraModuleSubmissionCallback
    ): Boolean

    companion object {
        const val REGISTRATION_KEY_PREFIX = "camera_module_launcher"
    }
}
