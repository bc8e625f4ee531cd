/*
 * Shows an error dialog whose text comes from the fragment's arguments under ARG_MESSAGE, which
 * newInstance sets. Building the fragment without arguments makes requireArguments throw in
 * onCreateDialog. The OK handler does nothing beyond the dismissal AlertDialog performs by
 * default. The button is tinted in a show listener, because the button exists only after the
 * dialog is shown.
 */
package com.q2.app.modules.inboundsso.biometrics_enrollment

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.q2.app.modules.inboundsso.R
import com.q2.q2_ui_components.theme.Theme
import com.q2.q2_ui_components.utils.ColorParser

/**
 * Shows an error message with a single OK button.
 */
class InboundBiometricsEnrollmentErrorDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
            .setMessage(requireArguments().getString(ARG_MESSAGE))
            .setPositiveButton(
                getString(R.string._t_ok)
            ) { _, _ ->

            }

        val dialog = builder.create()
        // Tints the OK button with the theme's submit color once shown
        dialog.setOnShowListener {
            val colors = Theme.getThemeColors(requireContext())
            (it as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ColorParser.getColorFromColorString(colors.submitButtonColor))
        }
        return dialog
    }

    companion object {
        const val ARG_MESSAGE = "arg_message"

        /**
         * Stores the message in the arguments bundle instead of a field, so the message survives
         * when the framework recreates the fragment.
         */
        fun newInstance(message: String): InboundBiometricsEnrollmentErrorDialog {
            val args = Bundle()
            args.putString(ARG_MESSAGE, message)
            val fragment = InboundBiometricsEnrollmentErrorDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
