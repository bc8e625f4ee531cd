/*
 * Routes check-image capture to a newer camera module when one can be loaded and registered for
 * results, and otherwise to a legacy camera module started with a request code. initialize must
 * run before startCamera: it fills cameraModule and cameraLauncher, and any exception clears both
 * so later calls take the legacy path. Results from the newer module come back through the
 * launcher callback, are converted into the legacy result shape and posted on the event bus, so
 * listeners see one format. submitImages hands chosen files back to the newer module and reports
 * the outcome on the UI thread after hiding the loading indicator.
 */
package com.q2.app.core.mrdc

import android.content.Context
import androidx.fragment.app.Fragment
import com.q2.app.core.events.ObserverBus
import com.q2.app.core.events.core.ShowLoadingEvent
import com.q2.app.core.events.mrdc.RDCCheckImagesReceivedEvent
import com.q2.app.q2_modules.mob_modules.MobModuleStore
import com.q2.app.q2_modules.mob_modules.ModuleTypes
import com.q2.module_interfaces.LegacyCameraModule
import com.q2.sdk_interfaces.camera.CameraModule
import com.q2.sdk_interfaces.camera.CameraModuleCaptureType
import com.q2.sdk_interfaces.camera.CameraModuleConfiguration
import com.q2.sdk_interfaces.camera.CameraModuleResult
import com.q2.sdk_interfaces.camera.CameraModuleSubmissionCallback
import androidx.activity.result.ActivityResultLauncher
import logging.Logger
import java.io.File

/**
 * Helper class that uses CameraModule when it is available and falls back
 * to LegacyCameraModule otherwise
 */
class CameraModuleHelper(private val fragment: Fragment) {
    
    /**
     * Stays null when the store yields no module or initialize fails; submitImages checks only
     * this field, not the launcher.
     */
    private var cameraModule: CameraModule? = null
    /**
     * Set only when cameraModule was loaded; isModuleAvailable needs both fields to be non-null.
     */
    private var cameraLauncher: ActivityResultLauncher<CameraModuleConfiguration>? = null
    
    /**
     * Initialize the camera module
     */
    fun initialize() {
        // requireActivity throws if the fragment has no activity yet, and that lands in the same
        // catch as registration failures, so both cases fall back to legacy.
        try {
            // Try to load the new CameraModule first
            cameraModule = MobModuleStore.getInstance().getModuleByType(
                CameraModule::class.java,
                ModuleTypes.MRDC_CAMERA
            )
            
            // If we have the new module, set up the launcher
            cameraModule?.let { module ->
                cameraLauncher = module.registerForCameraResult(
                    fragment.requireActivity()
                ) { result ->
                    handleCameraResult(result)
                }
            }
        } catch (e: Exception) {
            // If new module fails, fall back to legacy
            Logger.error(e, "Failed to initialize CameraModule, will use legacy system")
            // Clearing cameraModule as well as the launcher means submitImages also returns false
            // after a failed registration.
            resetToLegacy()
        }
    }
    
    /**
     * Start camera capture - will use new module if available, otherwise legacy
     */
    fun startCamera(requiredCheckImages: String, context: Context) {
        // Before initialize runs, or after it fails, this is false and the legacy path is used.
        if (isModuleAvailable()) {
            startWithCameraModule(requiredCheckImages, context)
        } else {
            startWithLegacyCamera(requiredCheckImages)
        }
    }
    
    /**
     * Submit captured images using the new callback system
     */
    fun submitImages(
        frontFile: File,
        backFile: File,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ): Boolean {
        // Returns false without contacting anything when no new module is loaded; otherwise
        // returns whatever submitCapturedImages returns.
        return cameraModule?.let { module ->
            val result = CameraModuleResult.Success(
                frontImage = frontFile,
                backImage = backFile
            )
            
            module.submitCapturedImages(result, object : CameraModuleSubmissionCallback {
                override fun onSubmissionSuccess() {
                    // Running on the UI thread keeps the loading event and the caller's lambda
                    // there; if the fragment has no activity, neither the event nor onSuccess
                    // runs.
                    fragment.activity?.runOnUiThread {
                        ObserverBus.getInstance().postToDefault(ShowLoadingEvent(false))
                        onSuccess()
                    }
                }
                
                override fun onSubmissionFailed(error: String) {
                    fragment.activity?.runOnUiThread {
                        // The loading indicator is hidden before onError receives the module's
                        // error text.
                        ObserverBus.getInstance().postToDefault(ShowLoadingEvent(false))
                        onError(error)
                    }
                }
            })
        } ?: false
    }
    
    // ------------------------------------------
    // Private methods
    // ------------------------------------------
    
    /**
     * Reset to use legacy camera system
     */
    private fun resetToLegacy() {
        cameraModule = null
        cameraLauncher = null
    }
    
    /**
     * Check if new CameraModule is available and initialized
     */
    private fun isModuleAvailable(): Boolean {
        // Both fields are required because startWithCameraModule force-unwraps both.
        return cameraModule != null && cameraLauncher != null
    }
    
    /**
     * Start camera using new CameraModule
     */
    private fun startWithCameraModule(requiredCheckImages: String, context: Context) {
        // For example, the front_capture string maps to Front, while the front_and_back_capture
        // string hits the else branch and also becomes Front, with a warning.
        val captureType = mapLegacyToCaptureType(requiredCheckImages)
        val config = CameraModuleConfiguration(
            cameraModuleCaptureType = captureType,
            additionalConfig = emptyMap()
        )
        
        // These non-null assertions hold because startCamera reaches this method only after
        // isModuleAvailable returns true.
        cameraModule!!.startCameraFlow(context, config, cameraLauncher!!)
    }
    
    /**
     * Start camera using legacy LegacyCameraModule
     */
    private fun startWithLegacyCamera(requiredCheckImages: String) {
        // The legacy module is looked up on every call rather than cached.
        val legacyCameraModule = MobModuleStore.getInstance().getModuleByType(
            LegacyCameraModule::class.java,
            ModuleTypes.MRDC_CAMERA
        )
        
        // If the fragment is detached, nothing starts and no error is reported.
        fragment.activity?.let { activity ->
            legacyCameraModule.start(activity, DepositFragment.CAMERA_REQUEST_CODE, requiredCheckImages)
        }
    }
    
    /**
     * Map legacy intent string to CameraModuleCaptureType
     */
    private fun mapLegacyToCaptureType(legacyIntentString: String): CameraModuleCaptureType {
        return when (legacyIntentString) {
            "com.q2.module_interfaces.rdccamera.requiredcheckcapture.front_capture" ->
                CameraModuleCaptureType.Front
            "com.q2.module_interfaces.rdccamera.requiredcheckcapture.back_capture" ->
                CameraModuleCaptureType.Back
            else -> {
                Logger.warn("Unknown capture type: $legacyIntentString, defaulting to Front")
                CameraModuleCaptureType.Front
            }
        }
    }
    
    /**
     * Handle result from new CameraModule
     */
    private fun handleCameraResult(result: CameraModuleResult?) {
        val legacyResult = convertToLegacyResult(result)
        // An event is posted for every outcome, including cancellation, so subscribers must check
        // the error field.
        ObserverBus.getInstance().postToDefault(RDCCheckImagesReceivedEvent(legacyResult))
    }
    
    /**
     * Convert CameraModuleResult to LegacyCameraResult for backward compatibility
     */
    private fun convertToLegacyResult(result: CameraModuleResult?): LegacyCameraModule.LegacyCameraResult {
        // A Success fills only the first two arguments and a Failed fills only the last one.
        return when (result) {
            is CameraModuleResult.Success -> {
                LegacyCameraModule.LegacyCameraResult(
                    result.frontImage,
                    result.backImage,
                    null,
                    null,
                    null
                )
            }
            is CameraModuleResult.Failed -> {
                LegacyCameraModule.LegacyCameraResult(
                    null,
                    null,
                    null,
                    null,
                    createLegacyError(result.errorCode, result.message)
                )
            }
            // A null result counts as cancellation with a fixed title, whereas a Failed result
            // with "USER_CANCELLED" goes through createLegacyError and gets "Capture Cancelled".
            null -> {
                // User cancelled
                LegacyCameraModule.LegacyCameraResult(
                    null,
                    null,
                    null,
                    null,
                    LegacyCameraModule.LegacyCameraError(
                        title = "Camera Cancelled",
                        message = "Camera capture was cancelled"
                    )
                )
            }
        }
    }
    
    /**
     * Create legacy error from new error
     */
    private fun createLegacyError(errorCode: String, message: String): LegacyCameraModule.LegacyCameraError {
        // For example, "LICENSE_ERROR" gives "License Error" and any unlisted code gives "Camera
        // Error"; the message passes through unchanged.
        val title = when (errorCode) {
            "USER_CANCELLED" -> "Capture Cancelled"
            "LICENSE_ERROR" -> "License Error"
            "NO_IMAGES" -> "No Images Captured"
            else -> "Camera Error"
        }
        
        return LegacyCameraModule.LegacyCameraError(
            title = title,
            message = message
        )
    }
}
