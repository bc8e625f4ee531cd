package com.q2.q2_ui_components_v2.theme

import androidx.compose.ui.text.font.FontFamily

/** The font family of every Q2Typography style. */
val themeFontFamily: FontFamily = FontFamily.Default
