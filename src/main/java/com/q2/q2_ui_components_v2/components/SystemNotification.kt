/*
 * Draws a full-width, rounded notification banner. An outer Box is painted in the strip color and
 * given a 4dp start inset, so that color shows as a left accent beside an inner row painted in the
 * body color. The inner row holds an icon and a FlexText. The caller's modifier and test tag apply
 * to the outer Box. All colors come from one SystemNotificationColors value, so the strip and the
 * icon tint always match. Visibility is remembered state passed to AnimatedVisibility with fade
 * transitions.
 */
package com.q2.q2_ui_components_v2.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.q2.q2_ui_components_v2.theme.Q2Theme
import com.q2.q2_ui_components_v2.components.SystemNotificationDefaults.SystemNotificationColors
import ui.testing.testTag

/**
 * With no arguments it uses the WarningStoplight icon and the default colors. linkLabel and text
 * pass unchanged to FlexText.
 */
@Composable
internal fun SystemNotification(
    linkLabel: String,
    text: String,
    testTag: String,
    modifier: Modifier = Modifier,
    iconType: Q2Icons.IconType = Q2Icons.IconType.WarningStoplight,
    colors: SystemNotificationColors = SystemNotificationDefaults.defaultSystemNotificationColors(),
) {
    // Starts true and survives recomposition, so the banner is shown from the first composition.
    var isVisible by remember { mutableStateOf(true) }
    AnimatedVisibility(
        visible = isVisible,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // The clip comes before the background, so the strip color is cut to the rounded corners.
        Box(
            modifier =
                modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(Q2Theme.dimensions.cornerRadius))
                    .background(colors.systemNotificationIconAndStripColor)
                    // The start padding leaves the outer background visible as an accent strip.
                    .padding(start = 4.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                    .testTag(testTag),
        ) {
            Row(
                modifier = Modifier.background(colors.systemNotificationBgColor),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only this child carries weight(1f), so it takes the parent Row's full remaining
                // width, and its padding applies inside that width.
                Row(
                    modifier =
                        Modifier
                            .padding(
                                start = Q2Theme.dimensions.paddingMedium,
                                top = Q2Theme.dimensions.paddingSmall,
                                end = Q2Theme.dimensions.paddingSmall,
                                bottom = Q2Theme.dimensions.paddingSmall,
                            )
                            .weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(Q2Theme.dimensions.itemSpacing),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Fixed at 18dp and tinted with the strip color.
                    Q2Icons.Icon(
                        icon = iconType,
                        contentDescription = "systemNotification",
                        modifier = Modifier.size(18.dp),
                        tint = colors.systemNotificationIconAndStripColor,
                    )

                    // Only the text color is overridden from FlexText's defaults.
                    FlexText(
                        linkLabel = linkLabel,
                        text = text,
                        testTag = "",
                        colors = FlexTextDefaults.defaultFlexTextColors(textColor = colors.systemNotificationTextColor),
                    )
                }
            }
        }
    }
}
