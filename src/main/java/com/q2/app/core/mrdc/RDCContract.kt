package com.q2.app.core.mrdc

import android.content.Context
import android.content.Intent
import com.q2.app.q2_modules.mob_modules.MobModuleStore
import com.q2.app.q2_modules.mob_modules.ModuleTypes
import com.q2.module_interfaces.LegacyCameraModule
import com.q2.sdk_interfaces.rdc.CheckSide
import com.q2.sdk_interfaces.rdc.RDCImageResult
import com.q2.sdk_interfaces.rdc.RDCRequest
import androidx.activity.result.contract.ActivityResultContract
import java.io.File

/**
 * The contract to get RDC images
 */
class RDCContract : ActivityResultContract<RDCRequest, RDCImageResult>() {

    /**
     * Creates an intent, that should be triggered to start the RDC flow.
     * @param context wrapper around global context information, similar to activity
     * @param rdcRequest request made to start RDC flow
     */
    override fun createIntent(context: Context, rdcRequest: RDCRequest): Intent {
        // This contract always uses the legacy module, even when the new CameraModule is
        // available.
        val moduleInterface: LegacyCameraModule = MobModuleStore.getInstance()
            .getModuleByType(LegacyCameraModule::class.java, ModuleTypes.MRDC_CAMERA)

        // Determine RDC flow required
        return when {
            // Order matters here. A non-null second side requests both sides whatever first is,
            // and only then does first decide. Any value of first other than FRONT requests the
            // back.
            rdcRequest.second != null -> moduleInterface.getIntent(
                context,
                "com.q2.module_interfaces.rdccamera.requiredcheckcapture.front_and_back_capture"
            )
            rdcRequest.first == CheckSide.FRONT -> moduleInterface.getIntent(
                context,
                "com.q2.module_interfaces.rdccamera.requiredcheckcapture.front_capture"
            )
            else -> moduleInterface.getIntent(
                context,
                "com.q2.module_interfaces.rdccamera.requiredcheckcapture.back_capture"
            )
        }
    }

    /**
     * Tells what was the result of requesting an RDC image/images.
     */
    override fun parseResult(resultCode: Int, data: Intent?): RDCImageResult {

        // Get the resources returned
        val frontResource = data?.getSerializableExtra(
            "com.q2.module_interface.rdccamera.intentresultkeys.image_result_front"
        ) as File?
        val backResource = data?.getSerializableExtra(
            "com.q2.module_interface.rdccamera.intentresultkeys.image_result_back"
        ) as File?

        // Get any exceptions returned
        val uiErrorTitle: String? =
            data?.getStringExtra("com.q2.module_interface.rdccamera.intentresultkeys.image_result_error_title")
        // Files are ignored once either error string is non-empty. With data null, the result is
        // Success with both images null.
        val uiErrorMessage: String? =
            data?.getStringExtra("com.q2.module_interface.rdccamera.intentresultkeys.image_result_error_message")

        // Return results
        return if (!uiErrorTitle.isNullOrEmpty() || !uiErrorMessage.isNullOrEmpty()) {
            // A missing part prints as "null". For example, title "Oops" with no message gives
            // "Oops: null".
            RDCImageResult.Error(
                Exception(
                    "$uiErrorTitle: $uiErrorMessage"
                )
            )
        } else RDCImageResult.Success(frontImage = frontResource, backImage = backResource)
    }
}
