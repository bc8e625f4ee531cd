/*
 * Holds the color pair for FdicObject and builds it from the app theme's login colors unless the
 * caller passes its own.
 */
package layouts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import com.q2.q2_ui_components_v2.theme.AppTheme

object FdicObjectDefaults {
    @Stable
    data class FdicObjectColors(
        val fdicObjectBackgroundColor: Color,
        val fdicObjectTextColor: Color,
    )

    /**
     * Must run in composition because the default arguments read AppTheme.colorScheme.
     */
    @Composable
    fun defaultFdicObjectColors(
        backgroundColor: Color = AppTheme.colorScheme.loginColors.loginBackground,
        textColor: Color = AppTheme.colorScheme.loginColors.fdicObjectText,
    ): FdicObjectColors = FdicObjectColors(
        fdicObjectBackgroundColor = backgroundColor,
        fdicObjectTextColor = textColor,
    )
}
