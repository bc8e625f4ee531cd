/*
 * Renders the biometric sign-in control of an authentication screen, choosing from a state value
 * between nothing, an enrollment checkbox and a button. BiometricsButton puts an icon and a label
 * inside Q2ButtonContent. BiometricsDynamicComponent maps each BiometricsDynamicComponentState to
 * one of these outputs and passes checkbox toggles or button clicks to the caller's callbacks. It
 * holds no state of its own, so the caller owns both the state and the checked flag.
 */
package com.q2.app.modules.authentication.morannon.components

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
import com.q2.q2_ui_components_v2.components.CheckBox
import com.q2.q2_ui_components_v2.components.CheckboxDefaults
import com.q2.q2_ui_components_v2.components.Q2ButtonContent
import com.q2.q2_ui_components_v2.theme.AppTheme
import com.q2.q2_ui_components_v2.theme.Q2Theme
import logging.Logger

/**
 * Default colours come from the button entries of Q2Theme.colorScheme. The interaction source is
 * remembered at this call site unless the caller passes one in to observe presses.
 */
@Composable
fun BiometricsButton(
    text: String,
    onClick: () -> Unit,
    testTag: String,
    modifier: Modifier = Modifier,
    colors: ButtonColors =
        ButtonDefaults.buttonColors(
            containerColor = Q2Theme.colorScheme.buttons.background,
            contentColor = Q2Theme.colorScheme.buttons.content
        ),
    disabledColors: ButtonColors =
        ButtonDefaults.buttonColors(
            containerColor = Q2Theme.colorScheme.buttons.disabledBackground,
            contentColor = Q2Theme.colorScheme.buttons.disabledContent
        ),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // PaddingValues(horizontal = 8.dp) also sets the vertical padding to zero.
    Q2ButtonContent(
        onClick = onClick,
        colors = colors,
        disabledColors = disabledColors,
        testTag = testTag,
        modifier = modifier,
        interactionSource = interactionSource,
        contentPadding = PaddingValues(horizontal = 8.dp)
    ) {
        // Biometrics icon followed by the label on a single line
        Row(
            horizontalArrangement = Arrangement.spacedBy(Q2Theme.dimensions.iconSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon size stays at 18.dp whatever the label style.
            Icon(
                painter = painterResource(id = R.drawable.biometrics_icon),
                contentDescription = "",
                modifier = Modifier
                    .size(18.dp)
            )
            Text(
                text = text,
                style = Q2Theme.typography.buttonLabel
            )
        }
    }
}

/**
 * enrollmentString and enabled are used only in the DISABLED state, and authenticateString only in
 * the ENABLED state.
 */
@Composable
fun BiometricsDynamicComponent(
    buttonState: BiometricsDynamicComponentState,
    enabled: Boolean,
    onEnableBiometricsChecked: (Boolean) -> Unit,
    onLaunchBiometrics: () -> Unit,
    enrollmentString: String,
    authenticateString: String,
    modifier: Modifier = Modifier
) {
    when(buttonState) {
        // GONE draws nothing and only logs, once for each composition of this branch.
        BiometricsDynamicComponentState.GONE -> { Logger.tag("BiometricsDynamicComponent").log("State: Gone") }
        // The checkbox is controlled. Its checked state is exactly `enabled`, and a tap only
        // reports the new value, so it stays unchanged until the caller passes an updated
        // `enabled`.
        BiometricsDynamicComponentState.DISABLED -> {
            val checkboxColors = CheckboxDefaults.authCheckboxColors()
            // the auth label colour: defaultCheckboxLabel takes the base one, meant for light surfaces
            val checkboxLabel: @Composable () -> Unit = {
                Text(text = enrollmentString, style = AppTheme.typography.body1, color = checkboxColors.checkboxLabelTextColor)
            }
            CheckBox(
                checked = enabled,
                onCheckedChange = { onEnableBiometricsChecked(it) },
                testTag = "biometricsEnrollmentCheckbox",
                modifier = modifier,
                colors = checkboxColors,
                content = checkboxLabel
            )
        }
        // Tapping the button calls onLaunchBiometrics. The button has the default colours, and its
        // interaction source is created here.
        BiometricsDynamicComponentState.ENABLED -> {
            BiometricsButton(
                text = authenticateString,
                onClick = { onLaunchBiometrics() },
                testTag = "biometricsButton",
                modifier = modifier
            )
        }
    }
}


@Preview
@Composable
private fun PreviewBiometricsButton() {
    // The preview relies on the default colours and icon inside Q2Theme, with a no-op click.
    Q2Theme {
        BiometricsButton(
            text = "Sign in with Biometrics",
            onClick = { },
            testTag = "testTag"
        )
    }
}
