/*
 * Holds NavBar's color defaults and a ready-made variant with a close button. authColors reads the
 * theme palette during composition and packs it into NavBarColors, and any single color can be
 * overridden. CloseButtonNavBar forwards to NavBar and fills only the actions slot.
 */
package com.q2.q2_ui_components_v2.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.q2.q2_ui_components_v2.theme.Q2Theme
import ui.testing.testTag

object NavBarDefaults {

    /**
     * As a data class it compares by value and supports copy, so one color can be changed from an
     * existing set.
     */
    data class NavBarColors(
        val backgroundColor: Color,
        val iconColor: Color,
        val iconPressedColor: Color,
        val titleColor: Color,
        val dividerColor: Color
    )

    /**
     * The defaults read Q2Theme during composition, so this must be called from a composable. For
     * example, authColors(titleColor = c) keeps the other four palette colors.
     */
    @Composable
    fun authColors(
        backgroundColor: Color = Q2Theme.colorScheme.palette.surface,
        iconColor: Color = Q2Theme.colorScheme.palette.onSurface,
        iconPressedColor: Color = Q2Theme.colorScheme.palette.primary,
        titleColor: Color = Q2Theme.colorScheme.palette.titleText,
        dividerColor: Color = Q2Theme.colorScheme.palette.outline
    ) = NavBarColors(
        backgroundColor = backgroundColor,
        iconColor = iconColor,
        iconPressedColor = iconPressedColor,
        titleColor = titleColor,
        dividerColor = dividerColor
    )

    /**
     * No navigation icon is passed, so NavBar gives the title its 16dp start inset and the close
     * button sits at the trailing end.
     */
    @Composable
    fun CloseButtonNavBar(
        title: String,
        onCloseButtonClick: () -> Unit,
        testTag: String,
        modifier: Modifier = Modifier,
        colors: NavBarColors = authColors()
    ) {
        /**
         * The icon button is tinted with the colors NavBar hands to the slot, which come from
         * colors, so a custom color set also recolors the close icon.
         */
        NavBar(
            title = title,
            testTag = testTag,
            modifier = modifier,
            colors = colors,
            // The close button is placed in the trailing actions slot
            actions = { iconColor, iconPressedColor ->
                Q2Icons.IconButton(
                    icon = Q2Icons.IconType.Close,
                    iconSize = 48.dp,
                    modifier = Modifier.testTag("closeButton"),
                    onClick = { onCloseButtonClick() },
                    contentDescription = "close_icon",
                    pressedTint = iconPressedColor,
                    tint = iconColor
                )
            }
        )
    }

}
