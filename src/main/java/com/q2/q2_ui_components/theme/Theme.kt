package com.q2.q2_ui_components.theme

import android.content.Context
import android.content.res.ColorStateList
import android.widget.Button
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.q2.q2_ui_components.utils.ColorParser
import com.q2.q2_ui_components_v2.theme.repository.ThemeRepositoryImpl
import theme.ColorTokens
import theme.UuxColors

/**
 * Theme colours for View-based screens, resolved from the current theme JSON through the same
 * tokens (ordered refs and defaults) that the Compose components use.
 */
object Theme {

    /** The current theme's colours; the token defaults while no theme has been loaded. */
    fun getThemeColors(context: Context): AppColors {
        val theme = ThemeRepositoryImpl(context).themeOrNull
        val t = ColorTokens(theme)
        val u = UuxColors(theme)
        return AppColors(
            quicktipBackgroundColor = hex(t.sysNotificationBg),
            quicktipTextColor = hex(t.sysNotificationContrast),
            submitButtonColor = hex(t.btnPrimaryBg),
            submitButtonTextColor = hex(t.btnPrimaryContrast),
            buttonTextColor = hex(t.btnTextContrast),
            headerBackgroundColor = hex(t.navBarBg),
            mobBg = hex(t.groupedBg),
            mobNavBarBg = hex(t.navBarBg),
            mobNavBarDivider = hex(t.navBarDivider),
            uuxColorBase = hex(u.base),
            mobAvatarBg = hex(t.authAvatarBg),
            mobAvatarIcon = hex(t.authAvatarIcon),
            mobColorText = hex(t.colorText),
            mobNavBarTitle = hex(t.navBarTitle),
            mobAndroidNavBarControl = hex(t.androidNavBarControl),
            mobToggleActive = hex(t.toggleActive),
            mobColorGray11 = hex(t.colorGray11),
            mobColorPrimary = hex(t.colorPrimary),
            mobColorPrimaryD5 = hex(t.colorPrimaryD5),
            mobColorBase = hex(t.colorBase),
        )
    }

    /** A secondary button: base background, text in the text-button colour. */
    fun themeNormalButton(context: Context, appColors: AppColors, button: Button) {
        button.backgroundTintList = ColorStateList.valueOf(ColorParser.getColorFromColorString(appColors.mobColorBase))
        button.setTextColor(ColorParser.getColorFromColorString(appColors.buttonTextColor))
    }

    /** The primary (submit) button: primary background and its contrast text colour. */
    fun themeSubmitButton(context: Context, appColors: AppColors, button: Button) {
        button.backgroundTintList = ColorStateList.valueOf(ColorParser.getColorFromColorString(appColors.submitButtonColor))
        button.setTextColor(ColorParser.getColorFromColorString(appColors.submitButtonTextColor))
    }

    private fun hex(color: Color): String = String.format("#%06X", color.toArgb() and 0xFFFFFF)
}
