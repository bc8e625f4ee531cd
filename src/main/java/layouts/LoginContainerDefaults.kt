/*
 * Groups the login container's background, top-border and full-border colors with whole nested
 * color sets for LogoObject and FdicObject. defaultLoginContainerColors fills each value from the
 * theme's login colors or from the child defaults objects, and callers can override any one value
 * by name.
 */
package layouts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.q2.q2_ui_components_v2.theme.AppTheme
import layouts.FdicObjectDefaults.FdicObjectColors
import layouts.LogoObjectDefaults.LogoObjectColors

public object LoginContainerDefaults {

    @Immutable
    public data class LoginContainerColors(
        val loginContainerBackgroundColor: Color,
        val loginContainerTopBorderColor: Color,
        val loginContainerFullBorderColor: Color,
        val logoObjectColors: LogoObjectColors,
        val fdicObjectColors: FdicObjectColors,
    )

    /**
     * The default container background and the default FdicObjectColors background both read
     * loginColors.loginBackground. Overriding only loginContainerBackgroundColor therefore leaves
     * the nested fdicObjectColors on the theme color unless fdicObjectColors is also passed.
     */
    @Composable
    public fun defaultLoginContainerColors(
        loginContainerBackgroundColor: Color = AppTheme.colorScheme.loginColors.loginBackground,
        loginContainerTopBorderColor: Color = AppTheme.colorScheme.loginColors.loginContainerTopBorder,
        loginContainerFullBorderColor: Color = AppTheme.colorScheme.loginColors.loginContainerFullBorder,
        logoObjectColors: LogoObjectColors = LogoObjectDefaults.defaultLogoObjectColors(),
        fdicObjectColors: FdicObjectColors = FdicObjectDefaults.defaultFdicObjectColors(),
    ): LoginContainerColors = LoginContainerColors(
        loginContainerBackgroundColor = loginContainerBackgroundColor,
        loginContainerTopBorderColor = loginContainerTopBorderColor,
        loginContainerFullBorderColor = loginContainerFullBorderColor,
        logoObjectColors = logoObjectColors,
        fdicObjectColors = fdicObjectColors,
    )
}
