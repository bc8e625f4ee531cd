/*
 * Groups the four theme parts that Q2Theme provides as composition locals.
 */
package com.q2.q2_ui_components_v2.theme

import colorscheme.ColorScheme
import dimensions.Dimensions

data class Q2ThemeValues(
    val colorScheme: ColorScheme,
    val dimensions: Dimensions,
    val type: Q2Typography,
    val data: ThemeData
)
