package com.q2.q2_ui_components_v2.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.q2.q2_ui_components_v2.components.CheckboxDefaults.CheckboxColors
import com.q2.q2_ui_components_v2.components.CheckboxDefaults.CheckboxDimensions
import com.q2.q2_ui_components_v2.theme.Q2Theme
import ui.testing.testTag as withTestTag

/**
 * @param checked Whether the checkbox is checked or not.
 * @param onCheckedChange The callback function that is called when the checkbox is clicked.
 * @param modifier The modifier to be applied to the checkbox.
 * @param testTag The tag given to the component provided for testing.
 * @param colors The colors to be applied to the checkbox in different states.
 * @param dimensions The dimensions to be applied to the checkbox.
 * @param content The content to be displayed alongside the checkbox.
 */
@Composable
fun CheckBox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    testTag: String,
    modifier: Modifier = Modifier,
    colors: CheckboxColors = CheckboxDefaults.defaultCheckboxColors(),
    dimensions: CheckboxDimensions = CheckboxDefaults.defaultCheckboxDimensions(),
    content: @Composable () -> Unit = {},
) {

    // Remembered so the same source survives recomposition; with indication set to null, taps show
    // no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Padding comes after clickable, so the padded area is inside the tap target and enlarges it;
    // there is no start padding.
    val newModifier = modifier
        .withTestTag(testTag)
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = {
                //INVERSE LOGIC HERE!
                onCheckedChange(!checked)
            }
        )
        .padding(
            top = Q2Theme.dimensions.checkboxVerticalPadding,
            end = Q2Theme.dimensions.checkboxEndPadding,
            bottom = Q2Theme.dimensions.checkboxVerticalPadding
        )

    // The whole row, content included, is the click target, so tapping the content also toggles
    // the checkbox.
    Row(
        modifier = newModifier,
        horizontalArrangement = Arrangement.spacedBy(Q2Theme.dimensions.checkboxContentSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Fill and border share the 4.dp corner, so the background does not show past the rounded
        // outline.
        Box(
            modifier = Modifier
                .size(dimensions.checkboxSize)
                .background(
                    if (checked) colors.checkedCheckboxFillColor else colors.checkboxFillColor,
                    RoundedCornerShape(4.dp)
                )
                .border(
                    dimensions.checkboxBorderStroke,
                    if (checked) colors.checkedCheckboxOuterStroke else colors.checkboxOuterStroke,
                    RoundedCornerShape(4.dp)
                )
                // The box is tagged with its checked state for tests.
                .withTestTag(checked.toString()),
            contentAlignment = Alignment.Center
        ) {
            // The checkmark is drawn only when checked; the unchecked state is shown by colors
            // alone.
            if (checked) {
                Q2Icons.Icon(
                    Q2Icons.IconType.Checkmark,
                    "",
                    Modifier.size(dimensions.checkmarkWidth, dimensions.checkmarkHeight),
                    colors.checkmarkColor
                )
            }
        }
        // Content follows the box, separated from it by checkboxContentSpacing.
        content()
    }
}
