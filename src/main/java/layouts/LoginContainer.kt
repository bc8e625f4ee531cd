/*
 * Lays out a login card: a logo surface on top, then a rounded, bordered panel that holds the
 * caller's form content. The caller's modifier and test tag go on the outer full-width Box. The
 * colors object is split into the logo's colors, the FdicObject's colors and the panel's own
 * colors. Inside the panel, a thin top line is drawn first, then the optional FdicObject row, then
 * the content column, and that order is their top-to-bottom order on screen.
 */
package layouts

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.q2.q2_ui_components_v2.theme.Q2Theme

import ui.testing.testTag

/**
 * The content lambda runs in ColumnScope because it is handed straight to the inner Column, so its
 * children stack vertically 12dp apart.
 */
@Composable
fun LoginContainer(
    showFdicObject: Boolean,
    testTag: String,
    modifier: Modifier = Modifier,
    colors: LoginContainerDefaults.LoginContainerColors = LoginContainerDefaults.defaultLoginContainerColors(),
    content: @Composable ColumnScope.() -> Unit,
) {
    Box(modifier.fillMaxWidth().testTag(testTag), contentAlignment = Alignment.TopStart) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            LogoObject(
                "logoObject",
                colors = colors.logoObjectColors
            )
            // The vertical padding comes before clip and border, so it sits outside the rounded
            // outline and spaces the panel away from the logo above. Clip and border get the same
            // shape, so the drawn border follows the clipped corners.
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = Q2Theme.dimensions.x96)
                    .clip(
                        RoundedCornerShape(
                            topStart = Q2Theme.dimensions.x6,
                            topEnd = Q2Theme.dimensions.x6,
                            bottomStart = Q2Theme.dimensions.bottomCornerRadius,
                            bottomEnd = Q2Theme.dimensions.bottomCornerRadius
                        )
                    )
                    .border(
                        shape = RoundedCornerShape(
                            topStart = Q2Theme.dimensions.x6,
                            topEnd = Q2Theme.dimensions.x6,
                            bottomStart = Q2Theme.dimensions.bottomCornerRadius,
                            bottomEnd = Q2Theme.dimensions.bottomCornerRadius
                        ),
                        width = Q2Theme.dimensions.x0,
                        color = colors.loginContainerFullBorderColor
                    ),
                contentAlignment = Alignment.Center
            ) {
                Column {
                    // Top border line of the container
                    Spacer(
                        Modifier
                            .fillMaxWidth()
                            .height(Q2Theme.dimensions.x0)
                            .background(colors.loginContainerTopBorderColor)
                    )
                    // When this is false, the content column sits directly under the top line.
                    if (showFdicObject) {
                        FdicObject("fdicObject", colors = colors.fdicObjectColors)
                    }
                    // Background is applied before padding, so the color also fills the 16dp and
                    // 20dp insets. The usable content width is the panel width less 32dp.
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .background(colors.loginContainerBackgroundColor)
                            .padding(
                                horizontal = 16.dp,
                                vertical = 20.dp
                            ),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        content = content
                    )
                }
            }
        }
    }
}
