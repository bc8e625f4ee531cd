package com.q2.q2_ui_components_v2.theme

/** The theme accessor under the name that the app screens use: the same object as Q2Theme. */
typealias AppTheme = Q2Theme
