/*
 * Draws a circular selection control as a sized, clickable, tagged box. Inside it, one canvas
 * strokes an outer ring and fills the ring's interior, and a second canvas adds a centered dot
 * while selected. Sizes and colors come from the dimension and color objects passed in, and
 * selected picks each color.
 */
package com.q2.q2_ui_components_v2.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Stroke
import ui.testing.testTag

/**
 * Holds no selection state, so the caller must change selected in onClick for the look to change.
 */
@Composable
fun RadioButton(
    selected: Boolean,
    onClick: () -> Unit,
    testTag: String,
    modifier: Modifier = Modifier,
    colors: RadioButtonDefaults.RadioButtonColors = RadioButtonDefaults.defaultRadioButtonColors(),
    dimensions: RadioButtonDefaults.RadioButtonDimensions = RadioButtonDefaults.defaultRadioButtonDimensions()
) {

    // Size, click and tag come after the caller's modifier, so the whole box is the touch target.
    val clickableModifier = modifier.size(dimensions.radioButtonSize)
        .clickable(
            onClick = { onClick() }
        ).testTag(
            testTag
        )

    Box(
        modifier = clickableModifier,
        contentAlignment = Alignment.Center
    ) {

        // With a 20dp size and a 2dp border, the centered stroke spans 9–11dp, and the fill's 9dp
        // radius meets its inner edge.
        Canvas(modifier = Modifier.size(dimensions.radioButtonOuterCircleSize),
            onDraw = {
                val strokeWidth = dimensions.radioButtonOuterCircleBorderWidth.toPx()
                val insideDiameter = (dimensions.radioButtonOuterCircleSize - dimensions.radioButtonOuterCircleBorderWidth).toPx()

                // Outer ring
                drawCircle(
                    (if (selected) colors.selectedBorderColor else colors.borderColor),
                    style = Stroke(strokeWidth)
                )

                // Fill inside the ring
                drawCircle(
                    color = if (selected) colors.selectedColor else colors.unSelectedColor,
                    radius = insideDiameter / 2,
                )
            }
        )

        // Declared after the ring, so the dot draws on top of it.
        if (selected) {
            // Selection dot
            Canvas(modifier = Modifier.size(dimensions.radioButtonSelectedCircleSize),
                onDraw = {
                    drawCircle(
                        color = colors.selectedControlColor
                    )
                }
            )
        }
    }
}
