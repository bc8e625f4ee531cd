package com.q2.q2_ui_components_v2.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

import com.q2.q2_ui_components_v2.theme.Q2Theme

/**
 * Supplies the default content padding for the buttons.
 */
object Q2ButtonDefaults {
    val contentPadding: PaddingValues
        @Composable get() {
        // Horizontal and vertical button padding taken from the theme's spacing
        return PaddingValues(Q2Theme.dimensions.buttonPaddingHorizontal, Q2Theme.dimensions.buttonPaddingVertical)
    }
}
