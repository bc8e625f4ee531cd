/*
 * Supplies the color sets for a Message composable in two styles, auth and default, each taking
 * its five colors from the Q2Theme component color scheme. Both factories are composable because
 * their default arguments read Q2Theme.colorScheme, and any color can be overridden by argument.
 * They return MessageColors, whose internal constructor keeps code outside the module from
 * building one directly.
 */
package com.q2.q2_ui_components_v2.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.q2.q2_ui_components_v2.theme.Q2Theme

/**
 * Each factory passes its arguments to MessageColors by position, so parameter order must match
 * the constructor: background, text, icon and strip, drop shadow, close button. Since all five are
 * Color, reordering either list would swap colors without a compile error.
 */
object MessageDefaults {
    /**
     * Returns a [MessageColors] to be used for the [Message] composable for style authorizer.
     */
    @Composable
    fun authMessageColors(
        messageBgColor: Color = Q2Theme.colorScheme.componentColors.authMessageBackground,
        messageTextColor: Color = Q2Theme.colorScheme.componentColors.authMessageText,
        messageIconAndStripColor: Color = Q2Theme.colorScheme.componentColors.authMessageIconAndStrip,
        messageDropShadowColor: Color = Q2Theme.colorScheme.componentColors.authMessageDropShadow,
        messageCloseButtonColor: Color = Q2Theme.colorScheme.componentColors.authMessageCloseButton,

        ) = MessageColors(
        messageBgColor,
        messageTextColor,
        messageIconAndStripColor,
        messageDropShadowColor,
        messageCloseButtonColor,

        )

    /**
     * Returns a [MessageColors] to be used for the [Message] composable for style default.
     */
    @Composable
    fun defaultMessageColors(
        messageBgColor: Color = Q2Theme.colorScheme.componentColors.defaultMessageBackground,
        messageTextColor: Color = Q2Theme.colorScheme.componentColors.defaultMessageText,
        messageIconAndStripColor: Color = Q2Theme.colorScheme.componentColors.defaultMessageIconAndStrip,
        messageDropShadowColor: Color = Q2Theme.colorScheme.componentColors.defaultMessageDropShadow,
        messageCloseButtonColor: Color = Q2Theme.colorScheme.componentColors.defaultMessageCloseButton,
        ) = MessageColors(
        messageBgColor,
        messageTextColor,
        messageIconAndStripColor,
        messageDropShadowColor,
        messageCloseButtonColor,
        )

    /**
     * Represents the colors of the [Message] component.
     */
    data class MessageColors internal constructor(
        val messageBgColor: Color,
        val messageTextColor: Color,
        val messageIconAndStripColor: Color,
        val messageDropShadowColor: Color,
        val messageCloseButtonColor: Color,
    )

}
