/*
 * Supplies theme-based checkbox defaults: a label builder, two color factories that differ only in
 * which theme entries they read, and a dimensions factory. defaultCheckboxLabel returns a lambda
 * instead of emitting text, so the Text and its theme reads happen only when the caller invokes
 * that lambda. That label takes its color straight from checkboxLabelText, not from a
 * CheckboxColors value. Each factory is composable because its default arguments read AppTheme,
 * and those defaults are evaluated per call, so any single value can be overridden by name. Colors
 * and dimensions come back as data classes with value equality, so two calls under the same theme
 * with no overrides yield equal objects.
 */
package com.q2.q2_ui_components_v2.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.q2.q2_ui_components_v2.theme.AppTheme

/**
 * Checkbox Defaults
 *
 * Provides theme-aware default values for checkbox components.
 * Use these defaults to ensure consistent appearance across all checkboxes.
 */
object CheckboxDefaults {
    /**
     * Default checkbox label composable
     */
    @Composable
    fun defaultCheckboxLabel(label: String): @Composable () -> Unit =
        {
            Text(
                text = label,
                style = AppTheme.typography.body1,
                color = AppTheme.colorScheme.base.checkboxLabelText,
            )
        }

    /**
     * Default checkbox colors based on the theme
     */
    @Composable
    public fun defaultCheckboxColors(
        checkmarkColor: Color = AppTheme.colorScheme.base.checkboxCheckmark,
        checkedCheckboxFillColor: Color = AppTheme.colorScheme.base.checkboxCheckedFill,
        checkboxFillColor: Color = AppTheme.colorScheme.base.checkboxFill,
        checkedCheckboxOuterStroke: Color = AppTheme.colorScheme.base.checkboxCheckedOuterStroke,
        checkboxOuterStroke: Color = AppTheme.colorScheme.base.checkboxOuterStroke,
        checkboxLabelTextColor: Color = AppTheme.colorScheme.base.checkboxLabelText,
    ): CheckboxColors {
        // Checked and unchecked fill and stroke colors are kept as separate fields, so one holder
        // covers both states at once. The arguments are copied across with no mixing or
        // adjustment.
        return CheckboxColors(
            checkmarkColor = checkmarkColor,
            checkedCheckboxFillColor = checkedCheckboxFillColor,
            checkboxFillColor = checkboxFillColor,
            checkedCheckboxOuterStroke = checkedCheckboxOuterStroke,
            checkboxOuterStroke = checkboxOuterStroke,
            checkboxLabelTextColor = checkboxLabelTextColor,
        )
    }

    /**
     * Authentication checkbox colors
     */
    @Composable
    public fun authCheckboxColors(
        checkmarkColor: Color = AppTheme.colorScheme.base.authCheckboxCheckmark,
        checkedCheckboxFillColor: Color = AppTheme.colorScheme.base.authCheckboxCheckedFill,
        checkboxFillColor: Color = AppTheme.colorScheme.base.authCheckboxFill,
        checkedCheckboxOuterStroke: Color = AppTheme.colorScheme.base.authCheckboxCheckedOuterStroke,
        checkboxOuterStroke: Color = AppTheme.colorScheme.base.authCheckboxOuterStroke,
        checkboxLabelTextColor: Color = AppTheme.colorScheme.base.authCheckboxLabelText,
    ): CheckboxColors {
        // Same shape as defaultCheckboxColors, but every default reads the auth-prefixed theme
        // entry. It returns the same CheckboxColors type, so code that takes that type needs no
        // separate handling for the auth set.
        return CheckboxColors(
            checkmarkColor = checkmarkColor,
            checkedCheckboxFillColor = checkedCheckboxFillColor,
            checkboxFillColor = checkboxFillColor,
            checkedCheckboxOuterStroke = checkedCheckboxOuterStroke,
            checkboxOuterStroke = checkboxOuterStroke,
            checkboxLabelTextColor = checkboxLabelTextColor,
        )
    }

    /**
     * Default checkbox dimensions
     */
    @Composable
    public fun defaultCheckboxDimensions(
        checkboxSize: Dp = AppTheme.dimensions.checkboxSize,
        checkmarkWidth: Dp = AppTheme.dimensions.checkmarkWidth,
        checkmarkHeight: Dp = AppTheme.dimensions.checkmarkHeight,
        checkboxBorderStroke: Dp = AppTheme.dimensions.checkboxBorderStroke,
    ): CheckboxDimensions {
        // Values pass through unchecked. Nothing relates checkmarkWidth or checkmarkHeight to
        // checkboxSize, so a mark larger than the box is accepted as given.
        return CheckboxDimensions(
            checkboxSize = checkboxSize,
            checkmarkWidth = checkmarkWidth,
            checkmarkHeight = checkmarkHeight,
            checkboxBorderStroke = checkboxBorderStroke,
        )
    }

    /**
     * Color configuration for checkboxes
     */
    data class CheckboxColors(
        val checkmarkColor: Color,
        val checkedCheckboxFillColor: Color,
        val checkboxFillColor: Color,
        val checkedCheckboxOuterStroke: Color,
        val checkboxOuterStroke: Color,
        val checkboxLabelTextColor: Color,
    )

    /**
     * Dimension configuration for checkboxes
     */
    data class CheckboxDimensions(
        val checkboxSize: Dp,
        val checkmarkWidth: Dp,
        val checkmarkHeight: Dp,
        val checkboxBorderStroke: Dp,
    )
}
