/*
 * Defines the theme's text styles: five base styles, all using themeFontFamily and differing in
 * size and weight, plus read-only aliases. Each alias is a getter returning one base style, so
 * copying with a new base style also changes every alias that points to it.
 */
package com.q2.q2_ui_components_v2.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Size and line height come in pairs: 18/24 sp for title, 16/21 sp for body and 14/19 sp for
 * subhead. Each Emphasized variant only swaps Normal for SemiBold.
 */
data class Q2Typography(
    val title: TextStyle = TextStyle(
        fontFamily = themeFontFamily,
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 24.sp
    ),
    val body: TextStyle = TextStyle(
        fontFamily = themeFontFamily,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 21.sp
    ),
    val bodyEmphasized: TextStyle = TextStyle(
        fontFamily = themeFontFamily,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 21.sp
    ),
    val subhead: TextStyle = TextStyle(
        fontFamily = themeFontFamily,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 19.sp
    ),
    val subheadEmphasized: TextStyle = TextStyle(
        fontFamily = themeFontFamily,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 19.sp
    )
) {
    // The same styles under the names that the components read.
    val bodyText: TextStyle get() = body
    val body1: TextStyle get() = body
    val bodyLarge: TextStyle get() = body
    /**
     * body3 resolves to subhead at 14 sp, not to body at 16 sp.
     */
    val body3: TextStyle get() = subhead
    val linkText: TextStyle get() = bodyEmphasized
    val button: TextStyle get() = bodyEmphasized
    val buttonLabel: TextStyle get() = bodyEmphasized
    val heading: TextStyle get() = title
    val modalTitle: TextStyle get() = title
    val modalBody: TextStyle get() = body
}
