/*
 * Supplies the logo surface that LoginContainer places above its panel, along with a defaults
 * object that builds its color pair. The colors class has an internal constructor, so code outside
 * this module gets instances only through defaultLogoObjectColors. That function's parameters
 * default to theme colors read during composition, which is why it is marked @Composable.
 */
package layouts

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.q2.q2_ui_components_v2.R
import ui.testing.testTag

import com.q2.q2_ui_components_v2.theme.Q2Theme

object LogoObjectDefaults {

    data class LogoObjectColors internal constructor(
        val logoObjectBackgroundColor: Color,
        val logoObjectBorderColor: Color
    )

    @Composable
    fun defaultLogoObjectColors(
        backgroundColor: Color = Q2Theme.colorScheme.q2.colorSurface,
        borderColor: Color = Q2Theme.colorScheme.q2.colorPrimaryStroke,
    ): LogoObjectColors = LogoObjectColors(backgroundColor, borderColor)
}

/**
 * The institution's logo on its own rounded, bordered surface. It shows the theme's downloaded
 * logo, or the placeholder drawable while none has arrived.
 */
@Composable
fun LogoObject(
    testTag: String,
    modifier: Modifier = Modifier,
    colors: LogoObjectDefaults.LogoObjectColors = LogoObjectDefaults.defaultLogoObjectColors(),
) {
    // One shape serves both background and border, so the fill and the outline share their
    // corners. No clip is applied to the logo image, only padding.
    val shape = RoundedCornerShape(Q2Theme.dimensions.x6)
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(Q2Theme.dimensions.x96)
            .background(colors.logoObjectBackgroundColor, shape)
            .border(Q2Theme.dimensions.borderWidth, colors.logoObjectBorderColor, shape)
            .testTag(testTag),
        contentAlignment = Alignment.Center,
    ) {
        Q2Theme.Images.Image(
            image = Q2Theme.Images.logo,
            id = R.drawable.logo_object,
            modifier = Modifier.padding(Q2Theme.dimensions.padding),
        )
    }
}
