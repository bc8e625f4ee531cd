/*
 * Builds the color set that FooterLink draws with. defaultFooterLinkColors is composable because
 * its parameter defaults read AppTheme's palette. A caller can override any subset of colors by
 * name, and FooterLinkColors carries the seven resulting values as an immutable data class.
 */
package app.footerlink.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.q2.q2_ui_components_v2.theme.AppTheme

object FooterLinkDefaults {
    /**
     * For example, defaultFooterLinkColors(footerLinkPressedBg = Color.Gray) keeps the six other
     * palette colors and changes only the pressed background.
     */
    @Composable
    fun defaultFooterLinkColors(
        footerLinkBorder: Color = AppTheme.colorScheme.palette.linkBorder,
        footerLinkBottomBorder: Color = AppTheme.colorScheme.palette.linkBottomBorder,
        footerLinkBg: Color = AppTheme.colorScheme.palette.linkBackground,
        footerLinkPressedBg: Color = AppTheme.colorScheme.palette.linkPressedBackground,
        footerLinkTextColor: Color = AppTheme.colorScheme.palette.linkText,
        footerLinkIconColor: Color = AppTheme.colorScheme.palette.linkIcon,
        footerLinkDividerColor: Color = AppTheme.colorScheme.palette.linkDivider,
    ): FooterLinkColors = FooterLinkColors(
        footerLinkBorder = footerLinkBorder,
        footerLinkBottomBorder = footerLinkBottomBorder,
        footerLinkBg = footerLinkBg,
        footerLinkPressedBg = footerLinkPressedBg,
        footerLinkTextColor = footerLinkTextColor,
        footerLinkIconColor = footerLinkIconColor,
        footerLinkDividerColor = footerLinkDividerColor
    )

    data class FooterLinkColors(
        val footerLinkBorder: Color,
        val footerLinkBottomBorder: Color,
        val footerLinkBg: Color,
        val footerLinkPressedBg: Color,
        val footerLinkTextColor: Color,
        val footerLinkIconColor: Color,
        val footerLinkDividerColor: Color,
    )
}
