/*
 * Provides a themed button that shows a fixed biometrics icon next to a text label. The content is
 * laid out in a Row inside Q2ButtonContent. Colors default to the theme's primary button colors
 * when enabled and its secondary colors when disabled. Because these defaults read AppTheme, the
 * button must be composed inside a theme, as the preview does with Q2Theme.
 */
package com.q2.app.modules.inboundsso.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.q2.q2_ui_components_v2.R
import com.q2.q2_ui_components_v2.components.Q2ButtonContent
import com.q2.q2_ui_components_v2.theme.AppTheme
import com.q2.q2_ui_components_v2.theme.Q2Theme

/**
 * onClick, the colors, testTag, modifier and interactionSource pass straight to Q2ButtonContent,
 * with 8dp horizontal padding. A caller that supplies no interactionSource gets one remembered at
 * that call site.
 */
@Composable
fun BiometricsButton(
    text: String,
    onClick: () -> Unit,
    testTag: String,
    modifier: Modifier = Modifier,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = AppTheme.colorScheme.buttons.primaryContainer,
        contentColor = AppTheme.colorScheme.buttons.primaryContent,
    ),
    disabledColors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = AppTheme.colorScheme.buttons.secondaryContainer,
        contentColor = AppTheme.colorScheme.buttons.secondaryContent,
    ),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) =
    Q2ButtonContent(
        onClick = onClick,
        colors = colors,
        disabledColors = disabledColors,
        testTag = testTag,
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 8.dp),
        interactionSource = interactionSource,
    ) {
        // Separates the icon and label by the theme's small spacing and centers them vertically.
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is fixed at 18dp and comes from the drawable resources of the imported UI
            // component library's R.
            Icon(
                modifier = Modifier.size(18.dp),
                painter = painterResource(R.drawable.biometrics_icon),
                contentDescription = ""
            )

            // Uses the theme's emphasized subhead style for the label.
            Text(
                text = text,
                style = AppTheme.typography.subheadEmphasized
            )
        }
    }

/**
 * Preview only. It wraps the button in Q2Theme so the theme-based defaults resolve, and
 * passes an empty test tag.
 */
@Preview
@Composable
private fun PreviewBiometricsButton() = Q2Theme {
    BiometricsButton(
        onClick = { },
        text = "Button Button",
        testTag = ""
    )
}
