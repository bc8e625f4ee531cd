/*
 * Draws one full-width footer link row: a rounded, bordered box whose background switches to the
 * pressed color while a press is in progress, holding the model's displayName and a right-pointing
 * caret, with a thin divider along the bottom edge. A tap passes the model to the caller's
 * callback through a private helper. Colors come from FooterLinkDefaults.FooterLinkColors, and
 * sizes and typography come from AppTheme.
 */
package app.footerlink.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import ui.footer.FooterLinkModel
import ui.testing.testTag

import com.q2.q2_ui_components_v2.R
import com.q2.q2_ui_components_v2.theme.AppTheme

/**
 * [FooterLink] is a configurable Composable component that displays
 * a clickable footer link row with a label and a caret icon.
 *
 * @param footerLinkModel holds the data of the footer link; its label is shown as text
 * @param modifier is a [Modifier] object
 * @param colors [FooterLinkDefaults.FooterLinkColors] A data class containing colors for the FooterLink,
 * @param onFooterLinkClicked an event fires when FooterLink is clicked
 */
@Composable
fun FooterLink (
    footerLinkModel: FooterLinkModel,
    onFooterLinkClicked: (FooterLinkModel) -> Unit,
    modifier: Modifier = Modifier,
    colors: FooterLinkDefaults.FooterLinkColors = FooterLinkDefaults.defaultFooterLinkColors()
) {
    // Remembered so that one source lives across recompositions. The clickable modifier writes
    // press interactions into it and collectIsPressedAsState reads them back; a new source on each
    // recomposition would lose the press state.
    val interactionSource = remember { MutableInteractionSource() }
    // Reading isPressed.value in the background color below recomposes the box each time a press
    // starts or ends.
    val isPressed = interactionSource.collectIsPressedAsState()
    // clip comes before background, so the fill is cut to the rounded corners. indication = null
    // turns off the default press effect, which leaves the background swap as the only press
    // feedback.
    Box (
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(AppTheme.dimensions.cornerRadius))
            .border(
                width = AppTheme.dimensions.borderWidth,
                color = colors.footerLinkBorder,
                shape = RoundedCornerShape(AppTheme.dimensions.cornerRadius)
            )
            .background(
                color = if (isPressed.value) colors.footerLinkPressedBg
                else colors.footerLinkBg
            )
            .clickable(interactionSource = interactionSource, indication = null) {
                // Sends the footerLinkModel passed into this composition, so a recomposition with
                // a new model also updates what a tap reports.
                onFooterLinkClick(onFooterLinkClicked, footerLinkModel)
            }
            .testTag("footerLinkItem_${footerLinkModel.displayName}")
    ) {

        // The Column's only role is to apply the theme content padding around the single Row.
        Column (
            modifier = Modifier
                .padding(AppTheme.dimensions.contentPadding)
        ) {
            Row (
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(space = AppTheme.dimensions.itemSpacing)
            ) {
                // weight(1f) makes the label take all width the caret does not need, which pushes
                // the caret to the end. Alignment.Top keeps the caret level with the first line
                // when the label wraps.
                Text(modifier = Modifier.weight(1f), text = footerLinkModel.displayName,
                    style = AppTheme.typography.body, color = colors.footerLinkTextColor)
                Icon(painter = painterResource(R.drawable.ic_caret_right), contentDescription = "",
                    tint = colors.footerLinkIconColor)
            }
        }
        // As a Box child aligned to BottomCenter, the divider is drawn over the bottom of the
        // padded content rather than below it. It is 0.75 dp thick and uses the
        // footerLinkBottomBorder color.
        Divider(modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth(), thickness = 0.75.dp, color = colors.footerLinkBottomBorder
        )
    }
}

/**
 * Calls the callback with the model and returns Unit.
 */
private fun onFooterLinkClick(onFooterLinkClicked: (FooterLinkModel) -> Unit, footerLinkModel: FooterLinkModel) =
    onFooterLinkClicked(footerLinkModel)
