package com.q2.q2_ui_components_v2.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Each size has a plain and an emphasized style that differ only in font weight. Font size and
 * line height pair up per size: 18/24, 16/21 and 14/19 sp.
 */
data class Q2Typography(
    val title: TextStyle = TextStyle(
        fontFamily = themeFontFamily,
        fontSize = 18.sp,
        fontWeight = FontWeight.e(),
        lineHeight = 24.sp
    ),
    val body: TextStyle = TextStyle(
        fontFamily = themeFontFamily,
        fontSize = 16.sp,
        fontWeight = FontWeight.d(),
        lineHeight = 21.sp
    ),
    val bodyEmphasized: TextStyle = TextStyle(
        fontFamily = themeFontFamily,
        fontSize = 16.sp,
        fontWeight = FontWeight.e(),
        lineHeight = 21.sp
    ),
    val subhead: TextStyle = TextStyle(
        fontFamily = themeFontFamily,
        fontSize = 14.sp,
        fontWeight = FontWeight.d(),
        lineHeight = 19.sp
    ),
    val subheadEmphasized: TextStyle = TextStyle(
        fontFamily = themeFontFamily,
        fontSize = 14.sp,
        fontWeight = FontWeight.e(),
        lineHeight = 19.sp
    )
)
