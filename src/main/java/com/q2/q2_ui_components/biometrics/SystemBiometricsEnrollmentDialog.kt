package com.q2.q2_ui_components.biometrics

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.q2.q2_ui_components.R

/**
 * Tells the user that the device has no biometrics set up and offers to open the system's
 * enrollment. The answer goes to the parent FragmentManager as a fragment result under
 * [REQUEST_KEY], with [IS_POSITIVE_BTN_CLICK] true when the user chose to set them up.
 */
class SystemBiometricsEnrollmentDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.system_biometrics_enrollment_title)
            .setMessage(R.string.system_biometrics_enrollment_message)
            .setPositiveButton(R.string.system_biometrics_enrollment_positive) { _, _ -> sendResult(true) }
            .setNegativeButton(R.string.system_biometrics_enrollment_negative) { _, _ -> sendResult(false) }
            .create()

    private fun sendResult(isPositive: Boolean) {
        parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(IS_POSITIVE_BTN_CLICK to isPositive))
    }

    companion object {
        const val REQUEST_KEY = "com.q2.q2_utils.biometrics.system_enrollment_dialog"
        const val IS_POSITIVE_BTN_CLICK = "com.q2.q2_utils.biometrics.is_positive_btn_click"

        @JvmStatic
        fun newInstance(): DialogFragment = SystemBiometricsEnrollmentDialog()

        /** The system screen that enrolls a strong biometric (older systems: a fingerprint, or security settings). */
        @JvmStatic
        fun getBiometricEnrollIntent(): Intent =
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ->
                    Intent(Settings.ACTION_BIOMETRIC_ENROLL).putExtra(
                        Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                        BiometricManager.Authenticators.BIOMETRIC_STRONG
                    )
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Intent(Settings.ACTION_FINGERPRINT_ENROLL)
                else -> Intent(Settings.ACTION_SECURITY_SETTINGS)
            }
    }
}
