/*
 * Builds the default body of a modal dialog: a warning icon, an optional title, an optional
 * description and up to two action buttons. Which pieces appear depends on the ModalDialogStrings
 * fields. Each null field is skipped together with the spacer above it. ModalDialogColors, usually
 * built by defaultModalDialogColors from the theme palette, tints the icon and the text. The
 * content composable adds no layout of its own, so the caller's container arranges the emitted
 * children.
 */
package com.q2.q2_ui_components_v2.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.q2.q2_ui_components_v2.R
import com.q2.q2_ui_components_v2.theme.Q2Theme

public object ModalDialogDefaults {

    @Composable
    public fun ModalContentWithPositiveAndNegativeButton(
        modalDialogStrings: ModalDialogStrings,
        positiveAction: () -> Unit = {},
        negativeAction: () -> Unit = {},
        colors: ModalDialogColors = defaultModalDialogColors(),
    ) {
        // The icon is drawn on every call, before any of the optional pieces.
        Icon(
            painter = painterResource(R.drawable.warning_stoplight_icon),
            contentDescription = "",
            modifier = Modifier.size(Q2Theme.dimensions.standardIconSize),
            tint = colors.dialogIconColor,
        )
        // Each spacer sits inside its let block, so a null title leaves no gap. For example, with
        // only a description set, the output is the icon, a 16dp gap, then the description.
        modalDialogStrings.title?.let { title ->
            Spacer(Modifier.height(16.dp))
            Text(
                text = title,
                fontSize = 25.sp,
                color = colors.dialogTextColor,
                style = Q2Theme.typography.modalTitle,
                lineHeight = 30.sp,
            )
        }

        modalDialogStrings.description?.let { description ->
            Spacer(Modifier.height(16.dp))
            Text(
                text = description,
                color = colors.dialogTextColor,
                textAlign = TextAlign.Center,
                style = Q2Theme.typography.modalBody,
            )
        }
        // The positive button gets 16dp above it, while the negative button gets only 8dp, so the
        // two buttons sit closer to each other than to the text.
        modalDialogStrings.positiveButtonText?.let { positiveButtonText ->
            Spacer(
                Modifier.height(16.dp)
            )
            AuthPrimaryButton(
                text = positiveButtonText,
                onClick =  { positiveAction() },
                modifier = Modifier.fillMaxWidth(),
                testTag = "positiveButton",
            )
        }
        modalDialogStrings.negativeButtonText?.let { negativeButtonText ->
            Spacer(
                Modifier.height(8.dp)
            )
            AuthTextButton(
                text = negativeButtonText,
                onClick =  { negativeAction() },
                modifier = Modifier.fillMaxWidth(),
                testTag = "negativeButton",
            )
        }
    }

    /**
     * Each parameter defaults to the matching Q2Theme palette entry, so a caller can override one
     * color and keep the others.
     */
    @Composable
    public fun defaultModalDialogColors(
        dialogBg: Color = Q2Theme.colorScheme.palette.dialogBackground,
        dialogIconColor: Color = Q2Theme.colorScheme.palette.dialogIcon,
        dialogTextColor: Color = Q2Theme.colorScheme.palette.dialogText,
    ): ModalDialogColors = ModalDialogColors(
        dialogBg = dialogBg,
        dialogIconColor = dialogIconColor,
        dialogTextColor = dialogTextColor,
    )

    /**
     * Title and description have no defaults and must be passed, even as null; the button texts
     * default to null, which hides both buttons.
     */
    public data class ModalDialogStrings(
        val title: String?,
        val description: String?,
        val positiveButtonText: String? = null,
        val negativeButtonText: String? = null,
    )

    public data class ModalDialogColors(
        val dialogBg: Color,
        val dialogIconColor: Color,
        val dialogTextColor: Color,
    )
}
