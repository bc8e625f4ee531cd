/*
 * Packages radio button styling into a color holder and a size holder and fills them from the
 * current Q2Theme. Each factory is @Composable because its default arguments read Q2Theme, so it
 * can only run during composition. A caller overrides single values by name, and the rest fall
 * back to the theme. Both color factories return the same color type, so either result can go
 * wherever that type is expected.
 */
package com.q2.q2_ui_components_v2.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.q2.q2_ui_components_v2.theme.Q2Theme

object RadioButtonDefaults {
    /**
     * As a data class, two instances with equal colors compare equal, and copy() can change one
     * color while keeping the rest.
     */
    data class RadioButtonColors(
        val borderColor: Color,
        val selectedBorderColor: Color,
        val unSelectedColor: Color,
        val selectedColor: Color,
        val selectedControlColor: Color,
    )

    /**
     * All four sizes are taken as given: nothing here checks that they are positive or that the
     * selected circle fits inside the outer circle.
     */
    data class RadioButtonDimensions(
        val radioButtonSize: Dp,
        val radioButtonOuterCircleSize: Dp,
        val radioButtonOuterCircleBorderWidth: Dp,
        val radioButtonSelectedCircleSize: Dp,
    )

    @Composable
    fun defaultRadioButtonDimensions(
        radioButtonSize: Dp = Q2Theme.dimensions.radioButtonSize,
        radioButtonOuterCircleSize: Dp = Q2Theme.dimensions.radioButtonOuterCircleSize,
        radioButtonOuterCircleBorderWidth: Dp = Q2Theme.dimensions.radioButtonOuterCircleBorderWidth,
        radioButtonSelectedCircleSize: Dp = Q2Theme.dimensions.radioButtonSelectedCircleSize,
    ): RadioButtonDimensions = RadioButtonDimensions(
        radioButtonSize = radioButtonSize,
        radioButtonOuterCircleSize = radioButtonOuterCircleSize,
        radioButtonOuterCircleBorderWidth = radioButtonOuterCircleBorderWidth,
        radioButtonSelectedCircleSize = radioButtonSelectedCircleSize
    )

    @Composable
    fun defaultRadioButtonColors(
        borderColor: Color = Q2Theme.colorScheme.componentColors.radioButtonBorder,
        selectedBorderColor: Color = Q2Theme.colorScheme.componentColors.radioButtonSelectedBorder,
        unSelectedColor: Color = Q2Theme.colorScheme.componentColors.radioButtonUnselected,
        selectedColor: Color = Q2Theme.colorScheme.componentColors.radioButtonSelected,
        selectedControlColor: Color = Q2Theme.colorScheme.componentColors.radioButtonSelectedControl,
    ): RadioButtonColors = RadioButtonColors(
        borderColor = borderColor,
        selectedBorderColor = selectedBorderColor,
        unSelectedColor = unSelectedColor,
        selectedColor = selectedColor,
        selectedControlColor = selectedControlColor
    )

    /**
     * Same shape as defaultRadioButtonColors, with defaults from the auth-prefixed theme entries
     * instead. Passing every argument explicitly gives the same result from either factory.
     */
    @Composable
    fun defaultAuthRadioButtonColors(
        borderColor: Color = Q2Theme.colorScheme.componentColors.authRadioButtonBorder,
        selectedBorderColor: Color = Q2Theme.colorScheme.componentColors.authRadioButtonSelectedBorder,
        unSelectedColor: Color = Q2Theme.colorScheme.componentColors.authRadioButtonUnselected,
        selectedColor: Color = Q2Theme.colorScheme.componentColors.authRadioButtonSelected,
        selectedControlColor: Color = Q2Theme.colorScheme.componentColors.authRadioButtonSelectedControl,
    ): RadioButtonColors = RadioButtonColors(
        borderColor = borderColor,
        selectedBorderColor = selectedBorderColor,
        unSelectedColor = unSelectedColor,
        selectedColor = selectedColor,
        selectedControlColor = selectedControlColor
    )
}
