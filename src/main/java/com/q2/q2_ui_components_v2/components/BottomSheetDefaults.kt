/*
 * Supplies the building blocks for bottom sheets: a footer layout and two color factories that
 * return the same BottomSheetColors holder. The footer wraps the caller's content in a full-width
 * column tagged for tests, with centered children spaced 8dp apart. The color factories are
 * composable because their default arguments read AppTheme.colorScheme.base. Kotlin evaluates
 * those defaults on each call, so the colors follow the theme active where the factory is called.
 * Callers can override single slots by name and keep the theme values for the rest.
 */
package com.q2.q2_ui_components_v2.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.q2.q2_ui_components_v2.theme.AppTheme
import ui.testing.testTag as withTestTag

/**
 * Bottom Sheet Defaults
 *
 * Provides theme-aware default values for bottom sheet components.
 * Use these defaults to ensure consistent appearance across all bottom sheets.
 */
object BottomSheetDefaults {
    /**
     * Footer composable that stacks its content in a full-width, centered column
     */
    @Composable
    fun BottomSheetFooter(
        testTag: String,
        modifier: Modifier = Modifier,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        // The caller's modifier comes first, then fillMaxWidth and the test tag, so the caller's
        // padding or size modifiers apply before the width fill. spacedBy puts 8dp only between
        // children, not before the first or after the last: three buttons give two gaps, 16dp in
        // all.
        Column(
            modifier =
                modifier
                    .fillMaxWidth()
                    .withTestTag(testTag),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The lambda runs with ColumnScope as its receiver, so children can use column-only
            // modifiers such as weight or align.
            content()
        }
    }

    /**
     * Default bottom sheet colors
     */
    @Composable
    public fun bottomSheetColors(
        dragHandle: Color = AppTheme.colorScheme.base.bottomSheetDragHandle,
        dragHandleBackground: Color = AppTheme.colorScheme.base.bottomSheetHeaderBackground,
        headerBackground: Color = AppTheme.colorScheme.base.bottomSheetHeaderBackground,
        headerDivider: Color = AppTheme.colorScheme.base.bottomSheetHeaderDivider,
        contentBackground: Color = AppTheme.colorScheme.base.bottomSheetContentBackground,
        footerBackground: Color = AppTheme.colorScheme.base.bottomSheetFooterBackground,
        footerDivider: Color = AppTheme.colorScheme.base.bottomSheetFooterDivider,
    ): BottomSheetColors {
        // Each argument is passed through unchanged. dragHandleBackground defaults to the same
        // theme entry as headerBackground, so the drag handle strip matches the header unless one
        // of them is overridden.
        return BottomSheetColors(
            dragHandle = dragHandle,
            dragHandleBackground = dragHandleBackground,
            headerBackground = headerBackground,
            headerDivider = headerDivider,
            contentBackground = contentBackground,
            footerBackground = footerBackground,
            footerDivider = footerDivider,
        )
    }

    /**
     * Authentication bottom sheet colors
     */
    @Composable
    public fun authBottomSheetColors(
        dragHandle: Color = AppTheme.colorScheme.base.authBottomSheetDragHandle,
        dragHandleBackground: Color = AppTheme.colorScheme.base.authBottomSheetHeaderBackground,
        headerBackground: Color = AppTheme.colorScheme.base.authBottomSheetHeaderBackground,
        headerDivider: Color = AppTheme.colorScheme.base.authBottomSheetHeaderDivider,
        contentBackground: Color = AppTheme.colorScheme.base.authBottomSheetContentBackground,
        footerBackground: Color = AppTheme.colorScheme.base.authBottomSheetFooterBackground,
        footerDivider: Color = AppTheme.colorScheme.base.authBottomSheetFooterDivider,
    ): BottomSheetColors {
        // Same shape as bottomSheetColors, but it reads the auth-prefixed theme entries. Here too
        // the drag handle background shares authBottomSheetHeaderBackground with the header by
        // default.
        return BottomSheetColors(
            dragHandle = dragHandle,
            dragHandleBackground = dragHandleBackground,
            headerBackground = headerBackground,
            headerDivider = headerDivider,
            contentBackground = contentBackground,
            footerBackground = footerBackground,
            footerDivider = footerDivider,
        )
    }

    /**
     * Color configuration for bottom sheet
     */
    data class BottomSheetColors(
        val dragHandle: Color,
        val dragHandleBackground: Color,
        val headerBackground: Color,
        val headerDivider: Color,
        val contentBackground: Color,
        val footerBackground: Color,
        val footerDivider: Color,
    )
}
