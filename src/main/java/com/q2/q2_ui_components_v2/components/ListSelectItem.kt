package com.q2.q2_ui_components_v2.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.q2.q2_ui_components_v2.theme.Q2Theme
import com.q2.q2_ui_components_v2.components.ListSelectItemDefaults.UserSelectorItemColors
import ui.testing.testTag
import androidx.compose.ui.text.style.TextOverflow

/**
 * ListSelectItem is a composable function that renders an option select item that has a radio button
 * with primary text. Item is made up of a divider line and center content.
 * @param checked whether item is currently checked.
 * @param title string that will populate the main content for the composable.
 * @param radioButtonClick function that triggers upon click of a ListSelectItem.
 * @param testTag test tag applied to the whole item.
 * @param modifier standard modifier for the center content of the composable.
 * @param colors set of colors representing most items that compose the ListSelectItem.
 * @param leadingContent representative composable to show below the title text.
 * @param trailingContent representative composable to show to the right of the text content.
 * @param trailingContentClick function handed to the trailing content.
 * @param bottomContent representative composable to show below the center content, receiving
 * the divider color.
 */
@Composable
fun ListSelectItem(
    checked: Boolean,
    title: String,
    radioButtonClick: () -> Unit,
    testTag: String,
    modifier: Modifier = Modifier,
    colors: UserSelectorItemColors = ListSelectItemDefaults
        .defaultAuthListSelectItemColors(),

    leadingContent: @Composable ((colors: UserSelectorItemColors) -> Unit)? = null,
    trailingContent: @Composable ((() -> Unit, Color) -> Unit)? = null,
    trailingContentClick: () -> Unit = {},
    bottomContent: @Composable ((dividerColor: Color) -> Unit)? = null
) {
    // Keyed on checked, so a new value from the caller (another row selected) resets isChecked;
    // between such changes, clicks are what flip it.
    var isChecked by remember(checked) {
        mutableStateOf(checked)
    }

    // The same source is passed to clickable below, so pressing the row switches the background to
    // pressedBgColor.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // The whole 88dp column is clickable, not just the radio button. After the 0.75dp divider,
    // 87.25dp remain for the weighted box and bottomContent.
    val mainModifier = Modifier
        .background(if (isPressed) colors.pressedBgColor else colors.bgColor)
        .clickable(
            interactionSource = interactionSource,
            indication = null, // pressed state is shown through the background color
            onClick = { onRowClick(radioButtonClick, isChecked) { it->
                isChecked = it  }
            }
        )
        .height(88.dp)

    Column(
        modifier = mainModifier.testTag(testTag),
    ) {
        Divider(thickness = 0.75.dp, color = colors.dividerColor)
        // The caller's modifier applies to this inner box, not to the clickable outer column. Its
        // weight gives it whatever height the divider and bottomContent leave.
        Box(
            modifier = modifier
                .fillMaxHeight()
                .weight(1f)
        ) {
            // The 20dp top and bottom padding use 40dp of the box height. With no bottomContent,
            // that leaves 47.25dp for the radio button and text.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 20.dp, end = 0.dp, bottom = 20.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // The test tag carries the current state, so it reads "radioButton_true" or
                // "radioButton_false".
                RadioButton(
                    selected = isChecked,
                    onClick = {
                        run {
                            // This path flips local state before calling radioButtonClick, while
                            // the row click calls radioButtonClick first. Both flip the isChecked
                            // value captured at composition, and neither passes the new value to
                            // radioButtonClick.
                            toggleSelection(isChecked, radioButtonClick) {
                                isChecked = it
                            }
                        }
                    },
                    testTag = "radioButton_$isChecked",
                    colors = colors.radioButtonColors,
                )
                // The weight lets the text column take the spare width, so trailingContent stays
                // at the end.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // A single line with ellipsis keeps long titles from growing past the fixed
                    // row height.
                    Text(
                        text = title,
                        color = colors.textColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = Q2Theme.typography.bodyLarge
                    )
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        leadingContent?.invoke(colors)
                    }
                }
                // trailingContentClick goes only to trailingContent and does not change isChecked.
                trailingContent?.invoke(trailingContentClick, colors.iconColor)
            }
        }

        // This sits inside the fixed 88dp column, so its height is taken from the weighted box
        // above.
        bottomContent?.invoke(colors.dividerColor)
    }
}

/**
 * Updates radio button and triggers action configured for radio button click of calling site.
 */
private fun toggleSelection(
    isChecked: Boolean,
    radioButtonClick: () -> Unit,
    callback: (Boolean) -> Unit
) {
    callback(!isChecked)
    radioButtonClick.invoke()
}

/**
 * Updates State for Radio Button aswell as executing the passed function.
 */
private fun onRowClick(
    radioButtonClick: () -> Unit,
    isChecked: Boolean,
    callback: (Boolean) -> Unit
) {
    radioButtonClick.invoke()
    callback(!isChecked)
}
