package com.q2.q2_ui_components_v2.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.q2.q2_ui_components_v2.theme.Q2Theme

internal object SystemNotificationDefaults{

    /**
     * Creates a [SystemNotificationColors].
     *
     * @param systemNotificationBgColor system notification bg color.
     * @param systemNotificationTextColor system notification text color.
     * @param systemNotificationIconAndStripColor system notification icon and strip color.
     * @param systemNotificationDropShadowColor system notification drop shadow color.
     * @param systemNotificationCloseButtonColor system notification close button color.
     */
    @Composable
    fun defaultSystemNotificationColors(
        systemNotificationBgColor: Color = Q2Theme.colorScheme.colors.systemNotificationBgColor,
        systemNotificationTextColor: Color = Q2Theme.colorScheme.colors.systemNotificationTextColor,
        systemNotificationIconAndStripColor: Color = Q2Theme.colorScheme.colors.systemNotificationIconAndStripColor,
        systemNotificationDropShadowColor: Color = Q2Theme.colorScheme.colors.systemNotificationDropShadowColor,
        systemNotificationCloseButtonColor: Color = Q2Theme.colorScheme.colors.systemNotificationCloseButtonColor,
    ): SystemNotificationColors = SystemNotificationColors(
        systemNotificationBgColor = systemNotificationBgColor,
        systemNotificationTextColor = systemNotificationTextColor,
        systemNotificationIconAndStripColor = systemNotificationIconAndStripColor,
        systemNotificationDropShadowColor = systemNotificationDropShadowColor,
        systemNotificationCloseButtonColor = systemNotificationCloseButtonColor
    )

    /**
     * As a data class, two instances with the same five colors compare equal, and copy() can
     * replace a single color.
     */
    data class SystemNotificationColors(
        val systemNotificationBgColor: Color,
        val systemNotificationTextColor: Color,
        val systemNotificationIconAndStripColor: Color,
        val systemNotificationDropShadowColor: Color,
        val systemNotificationCloseButtonColor: Color
    )

}
