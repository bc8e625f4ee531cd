/*
 * Draws a tappable selector field: a label above a 48dp-high rounded, bordered box that shows the
 * username on one line, with a caret at its right end. Taps on the box go to the caller's onClick.
 * The box's press state, read from a shared interaction source, switches its background between
 * two of the supplied colors. Every color comes from the UserSelectorInputColors value, whose
 * theme-based defaults UserSelectorInputDefaults builds. The test tag sits on the outer box, so it
 * covers both the label and the field.
 */
package app.ui.userselector

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ui.testing.testTag
import com.q2.q2_ui_components_v2.R
import com.q2.q2_ui_components_v2.theme.AppTheme

@Composable
fun UserSelectorInput(
    username: String,
    label: String,
    testTag: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    colors: UserSelectorInputDefaults.UserSelectorInputColors = UserSelectorInputDefaults.defaultUserSelectorInputColors(),
) {
    // The same source is handed to clickable below, so presses recorded there drive isPressed;
    // remember keeps one instance across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // True while a press is in progress, false once it ends or is cancelled, recomposing on each
    // change.
    val isPressed by interactionSource.collectIsPressedAsState()

    Box(
        modifier
            .fillMaxWidth()
            .testTag(testTag)
    ) {
        Column(
            Modifier.fillMaxWidth(),
        ) {
            Text(
                text = label,
                color = colors.textColor,
                style = AppTheme.typography.subheadEmphasized,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The clip comes before the background, so the fill follows the rounded corners, and
            // the border is drawn afterwards with the same shape. Because indication is null, the
            // only press feedback is the switch to pressedBackground.
            Box(
                modifier = Modifier
                    .height(48.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(AppTheme.dimensions.cornerRadius))
                    .background(if (isPressed) colors.pressedBackground else colors.inputBackgroundColor)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onClick,
                    )
                    .border(
                        width = 1.dp,
                        color = colors.borderColor,
                        shape = RoundedCornerShape(AppTheme.dimensions.cornerRadius),
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Spacer(modifier = Modifier.width(16.dp))
                    // weight(1f) gives the text whatever width the spacers and the 48dp caret box
                    // leave, so a long name is cut to one line with an ellipsis instead of pushing
                    // the caret out.
                    Text(
                        text = username,
                        modifier = Modifier.weight(1f),
                        color = colors.textColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.bodyEmphasized,
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // The 48dp square matches the field's height and centres the 16dp caret inside
                    // it.
                    Box(
                        modifier = Modifier.size(48.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.icon_caret),
                            contentDescription = "",
                            modifier = Modifier.size(16.dp),
                            tint = colors.caretIconColor,
                        )
                    }
                }
            }
        }
    }
}
