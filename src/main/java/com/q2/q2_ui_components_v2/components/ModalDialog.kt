package com.q2.q2_ui_components_v2.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.q2.q2_ui_components_v2.theme.Q2Theme
import ui.testing.testTag

/**
 * A customizable modal dialog component that presents content in a dialog.
 *
 * ## Features:
 * - Customizable dismiss behavior for back press and outside taps
 * - Configurable color scheme via [ModalDialogDefaults.ModalDialogColors]
 * - Max width constraint for large screen compatibility
 * - Test tag support
 *
 * ## Behavior:
 * - [properties.dismissOnBackPress]: Whether back gesture can dismiss the dialog
 * - [properties.dismissOnClickOutside]: Whether tapping scrim dismisses the dialog
 * - These control gesture behavior only; dismissal always goes through [onDismiss]
 *
 * ## Layout:
 * - Content is placed in a vertically scrollable, horizontally centered column
 * - Maximum width of 360.dp is applied for wider screens
 *
 * @param onDismiss Requests dismissal of the dialog - must be implemented by caller
 * @param testTag Test tag for UI testing and identification
 * @param modifier Optional modifier for the dialog content container
 * @param properties Dialog configuration properties controlling gesture-based dismissal
 * @param colors Color scheme configuration for the dialog surface
 * @param content Main dialog content that will be displayed
 *
 * @see ModalDialogDefaults for default configuration values
 * @see ModalDialogDefaults.ModalDialogColors for available color options
 */
@Composable
fun ModalDialog(
    onDismiss: () -> Unit,
    testTag: String,
    modifier: Modifier = Modifier,
    properties: DialogProperties = DialogProperties(dismissOnClickOutside = false),
    colors: ModalDialogDefaults.ModalDialogColors = ModalDialogDefaults.defaultModalDialogColors(),
    content: @Composable () -> Unit
) {
    // Keyed on onDismiss, so the wrapper is only rebuilt when the caller passes a different
    // callback, and Dialog gets the same reference across recompositions otherwise.
    val handleDismiss = remember(onDismiss) { { onDismiss() } }

    // Back press or scrim tap only calls handleDismiss; the dialog stays shown until the caller
    // stops composing it. By default, tapping outside does nothing.
    Dialog(
        onDismissRequest = handleDismiss,
        properties = properties
    ) {
        // Order matters: clip comes before background so the color follows the rounded corners,
        // and padding comes after background so the inset stays inside the colored surface. The
        // caller's modifier is applied before the 360.dp cap.
        Box(
            modifier = modifier
                .widthIn(max = 360.dp)
                .clip(RoundedCornerShape(Q2Theme.dimensions.dialogCornerRadius))
                .background(colors.dialogBg)
                .testTag(testTag)
                .padding(Q2Theme.dimensions.dialogPadding),
            contentAlignment = Alignment.Center
        ) {
            // Content taller than the available height scrolls here instead of being cut off.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                content()
            }
        }
    }
}
