/*
 * Shows an inline message banner in Compose. The banner is a rounded box with an icon, up to three
 * lines of text and, when it can be dismissed, a close button. ErrorMessage uses the error
 * stoplight icon, turns dismissal off and hands everything else to Q2Message. Q2Message keeps its
 * own visibility flag; pressing close sets it to false, which fades the banner out, and then calls
 * onClose. Nothing outside can set the flag back, so a closed banner stays hidden while that call
 * remains in the composition.
 */
package com.q2.q2_ui_components_v2.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.q2.q2_ui_components_v2.components.MessageDefaults.MessageColors
import com.q2.q2_ui_components_v2.theme.Q2Theme
import ui.testing.testTag

/**
 * Since dismissal is off, no close button is drawn and the default no-op onClose is never reached.
 */
@Composable
fun ErrorMessage(
    message: String,
    testTag: String,
    modifier: Modifier = Modifier,
    messageColors: MessageColors = MessageDefaults.defaultMessageColors()
) = Q2Message(message, Q2Icons.IconType.ErrorStoplight, messageColors, false, testTag, modifier)

@Composable
fun Q2Message(message: String, drawable: Q2Icons.IconType, messageColors: MessageColors, isDismissible: Boolean, testTag: String, modifier: Modifier = Modifier, onClose: () -> Unit = {}) {
    // remember keeps the flag across recompositions; a bare mutableStateOf would start again at
    // true each time and bring a closed banner back.
    val messageVisibility = remember { mutableStateOf(true) }
    // The same flag drives both the fade-in and the fade-out.
    AnimatedVisibility(
        visible = messageVisibility.value,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // The start padding leaves a strip of the icon color visible beside the message background
        Box(modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Q2Theme.dimensions.cornerRadius))
            .background(messageColors.messageIconAndStripColor)
            .padding(start = 4.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
            .testTag(testTag)
        ) {
            // This background covers everything but the 4.dp start padding of the outer box, so
            // only that strip keeps the icon color.
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.background(messageColors.messageBgColor)) {
                // weight(1f) gives the icon and text all the width left over after the close
                // button, which keeps its 48.dp at the end.
                Row(modifier = Modifier
                    .padding(
                        start = Q2Theme.dimensions.startPadding,
                        top = Q2Theme.dimensions.padding,
                        end = Q2Theme.dimensions.padding,
                        bottom = Q2Theme.dimensions.padding
                    )
                    .weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(Q2Theme.dimensions.spacing),
                    verticalAlignment = Alignment.CenterVertically)
                {
                    Q2Icons.Icon(
                        drawable,
                        message,
                        Modifier.size(18.dp),
                        messageColors.messageIconAndStripColor
                    )
                    // Longer messages are cut at three lines and end with an ellipsis.
                    Text(
                        text = message,
                        color = messageColors.messageTextColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = Q2Theme.typography.body
                    )
                }
                if(isDismissible) {
                    // The banner is hidden before onClose runs, so it fades out even if onClose
                    // throws.
                    IconButton(
                        onClick = {
                            messageVisibility.value = false
                            onClose()
                        },
                        modifier = Modifier.size(48.dp)
                    ) {
                        Q2Icons.Icon(
                            Q2Icons.IconType.Close,
                            message,
                            Modifier.size(18.dp),
                            tint = messageColors.messageCloseButtonColor
                        )
                    }
                }
            }
        }
    }
}
