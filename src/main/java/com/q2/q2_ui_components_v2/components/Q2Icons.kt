/*
 * Maps a fixed set of icon kinds to vector drawables and draws them through Material 3, either as
 * a plain tinted icon or inside a clickable icon button. IconType carries the drawable resource
 * id, and both Icon and IconButton load it with ImageVector.vectorResource. IconButton keeps its
 * own interaction source so it can watch the press state and swap the tint while the button is
 * held.
 */
package com.q2.q2_ui_components_v2.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import com.q2.q2_ui_components_v2.R

object Q2Icons {
    /**
     * Sealed, so the icon set is closed to these six objects, and adding an icon means adding a
     * subclass with its drawable id.
     */
    sealed class IconType(@DrawableRes val drawableRes: Int) {
        data object Biometrics: IconType(R.drawable.biometrics_icon)
        data object Checkmark: IconType(R.drawable.icon_checkmark)
        data object Close: IconType(R.drawable.ic_close)
        data object Delete: IconType(R.drawable.icon_delete)
        data object ErrorStoplight: IconType(R.drawable.error_stoplight_icon)
        data object WarningStoplight: IconType(R.drawable.warning_stoplight_icon)
    }

    @Composable
    fun Icon(
        icon: IconType,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        tint: Color = LocalContentColor.current,
    ) {
        androidx.compose.material3.Icon(
            imageVector = ImageVector.vectorResource(id = icon.drawableRes),
            contentDescription = contentDescription,
            modifier = modifier,
            tint = tint,
        )
    }

    /**
     * @param icon IconType
     * @param iconSize Size in DP for the icon
     * @param modifier Modifier for additional styling
     * @param tint Normal icon tint
     * @param pressedTint Icon pressed tint
     */
    @Composable
    fun IconButton(
        icon: IconType,
        iconSize: Dp,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        contentDescription: String?,
        tint: Color = LocalContentColor.current,
        pressedTint: Color = tint,
    ) {
        // Remembered so the same source survives recomposition; a new one on each pass would lose
        // the press state collected below.
        val iconInteractionSource = remember { MutableInteractionSource() }
        // collectIsPressedAsState turns the button's press and release events into state, so this
        // function recomposes when a press starts or ends.
        val isPressed by iconInteractionSource.collectIsPressedAsState()
        // tint is shown at rest and pressedTint while pressed; pressedTint defaults to tint, so
        // the color stays the same on press unless pressedTint is passed.
        val iconTint = if (isPressed) pressedTint else tint

        // The button's size comes only from iconSize. The caller's modifier is not applied here
        // but to the inner icon.
        androidx.compose.material3.IconButton(
            onClick = onClick,
            modifier = Modifier.size(iconSize),
            interactionSource = iconInteractionSource
        ) {
            androidx.compose.material3.Icon(
                imageVector = ImageVector.vectorResource(id = icon.drawableRes),
                contentDescription = contentDescription,
                modifier = modifier,
                tint = iconTint,
            )
        }
    }
}
