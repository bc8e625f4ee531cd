package com.q2.app.modules.authentication.morannon.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * The system maintenance notice: a dialog that back presses and outside taps do not close. Its
 * header and message come from the error-message catalogue (ErrorsUtils).
 */
@Composable
fun SystemMaintenanceDialog() {
    // Dismiss requests are ignored
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        content = ComposableSingletonsSystemMaintenanceDialogKt.maintenanceSurface
    )
}

/**
 * Preview that shows the same dialog as SystemMaintenanceDialog.
 */
@Preview
@Composable
fun SystemMaintenanceDialogPreview() {
    SystemMaintenanceDialog()
}
