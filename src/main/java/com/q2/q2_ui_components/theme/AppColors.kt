package com.q2.q2_ui_components.theme

/**
 * The theme's colours for View-based screens, each as a "#RRGGBB" string (the form the screens
 * hand to Color.parseColor, or extend with an alpha prefix).
 */
data class AppColors(
    val quicktipBackgroundColor: String,
    val quicktipTextColor: String,
    val submitButtonColor: String,
    val submitButtonTextColor: String,
    val buttonTextColor: String,
    val headerBackgroundColor: String,
    val mobBg: String,
    val mobNavBarBg: String,
    val mobNavBarDivider: String,
    val uuxColorBase: String,
    val mobAvatarBg: String,
    val mobAvatarIcon: String,
    val mobColorText: String,
    val mobNavBarTitle: String,
    val mobAndroidNavBarControl: String,
    val mobToggleActive: String,
    val mobColorGray11: String,
    val mobColorPrimary: String,
    val mobColorPrimaryD5: String,
    val mobColorBase: String,
)
