package layouts

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.q2.q2_ui_components_v2.theme.Q2Theme

object LogoObjectDefaults {

    data class LogoObjectColors internal constructor(
        val logoObjectBackgroundColor: Color,
        val logoObjectBorderColor: Color
    )

    /**
     * Defaults read the theme, so this must be called during composition.
     */
    @Composable
    fun defaultLogoObjectColors(
        backgroundColor: Color = Q2Theme.colorScheme.q2.colorSurface,
        borderColor: Color = Q2Theme.colorScheme.q2.colorPrimaryStroke,
    ): LogoObjectColors = LogoObjectColors(backgroundColor, borderColor)
}
