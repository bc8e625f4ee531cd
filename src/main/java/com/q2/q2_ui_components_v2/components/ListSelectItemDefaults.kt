/*
 * Groups the colors for a list-select item into one value and fills it from the authListSelect
 * section of the Q2Theme color scheme. A caller gets the whole set from
 * defaultAuthListSelectItemColors and overrides only the slots it passes. The radio button colors
 * sit inside as their own RadioButtonColors value.
 */
package com.q2.q2_ui_components_v2.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.q2.q2_ui_components_v2.components.RadioButtonDefaults.RadioButtonColors
import com.q2.q2_ui_components_v2.theme.Q2Theme

object ListSelectItemDefaults {
    @Immutable
    data class UserSelectorItemColors(
        val radioButtonColors: RadioButtonColors,
        val bgColor: Color,
        val dividerColor: Color,
        val controlColor: Color,
        val labelColor: Color,
        val iconColor: Color,
        val textColor: Color,
        val pressedBgColor: Color,
    )

    /**
     * The defaults read Q2Theme.colorScheme, so this must be called from a composable. Each
     * argument left out falls back to its authListSelect slot, and radioButtonColors falls back to
     * the auth radio defaults.
     */
    @Composable
    fun defaultAuthListSelectItemColors(
        radioButtonColors: RadioButtonColors = RadioButtonDefaults.defaultAuthRadioButtonColors(),
        bgColor: Color = Q2Theme.colorScheme.authListSelect.tileBg,
        dividerColor: Color = Q2Theme.colorScheme.authListSelect.tileDivider,
        controlColor: Color = Q2Theme.colorScheme.authListSelect.radioSelector,
        labelColor: Color = Q2Theme.colorScheme.authListSelect.selectedLabel,
        iconColor: Color = Q2Theme.colorScheme.authListSelect.tileIcon,
        textColor: Color = Q2Theme.colorScheme.authListSelect.tileText,
        pressedBgColor: Color = Q2Theme.colorScheme.authListSelect.tileBgPressed,
    ) = UserSelectorItemColors(
        radioButtonColors = radioButtonColors,
        bgColor = bgColor,
        dividerColor = dividerColor,
        controlColor = controlColor,
        labelColor = labelColor,
        iconColor = iconColor,
        textColor = textColor,
        pressedBgColor = pressedBgColor,
    )
}
