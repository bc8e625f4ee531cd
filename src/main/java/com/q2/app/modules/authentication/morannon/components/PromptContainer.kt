/*
 * Builds the login prompt area: either a save-login-id checkbox beside the biometrics component,
 * or the biometrics component alone. It keeps no state of its own. Checked values, biometrics
 * state and enablement all come in as parameters, and user actions go back out only through the
 * three callbacks. The caller must therefore pass updated values back in for anything on screen to
 * change. Three previews render it with the checkbox shown and no-op callbacks.
 */
package com.q2.app.modules.authentication.morannon.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.q2.q2_ui_components_v2.R
import com.q2.q2_ui_components_v2.components.CheckBox
import com.q2.q2_ui_components_v2.components.CheckboxDefaults
import com.q2.q2_ui_components_v2.theme.AppTheme

/**
 * The checkbox is not flipped locally. It shows whatever saveLoginIdChecked the caller supplies
 * after onSaveLoginIdCheckboxChecked fires. biometricState, biometricEnabled and both biometrics
 * callbacks pass unchanged to BiometricsDynamicComponent in either branch.
 */
@Composable
fun PromptContainer(
    saveLoginIdLabel: String,
    saveLoginIdTestTag: String,
    saveLoginIdChecked: Boolean,
    biometricEnabled: Boolean,
    showSaveLoginId: Boolean,
    biometricState: BiometricsDynamicComponentState,
    modifier: Modifier = Modifier,
    onSaveLoginIdCheckboxChecked: (Boolean) -> Unit,
    onEnableBiometricsChecked: (Boolean) -> Unit,
    onLaunchBiometrics: () -> Unit,
) {
        // showSaveLoginId picks the layout. The caller's modifier lands on the Row here and on the
        // lone component in the else branch, so padding such as the previews' 16.dp applies in
        // both cases.
        if (showSaveLoginId) {
            Row(
                modifier = modifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // Read once so the checkbox and its label text draw from the same colour object.
                val saveLoginIdColors = CheckboxDefaults.authCheckboxColors()
                // Both children carry weight(1f), so each gets half of the Row's width. The 8.dp
                // end padding sits inside the checkbox's half as a gap before the biometrics
                // component, and a long label wraps within that half rather than widening it.
                CheckBox(
                    checked = saveLoginIdChecked,
                    onCheckedChange = onSaveLoginIdCheckboxChecked,
                    testTag = saveLoginIdTestTag,
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 0.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
                    // the auth palette, as beside it: the default label colour is meant for light surfaces
                    colors = saveLoginIdColors,
                    content = { Text(text = saveLoginIdLabel, style = AppTheme.typography.body1, color = saveLoginIdColors.checkboxLabelTextColor) }
                )

                // The Row centres children vertically, but wrapContentHeight(Alignment.Top) lets
                // this component take its own height and sit at the top of its slot.
                BiometricsDynamicComponent(
                    buttonState = biometricState,
                    enabled = biometricEnabled,
                    onEnableBiometricsChecked = onEnableBiometricsChecked,
                    onLaunchBiometrics = onLaunchBiometrics,
                    enrollmentString = stringResource(R.string._t_mob_authentication_form_enable_biometrics_check),
                    authenticateString = stringResource(R.string._t_mob_authentication_form_biometrics_button),
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight(Alignment.Top),
                )
            }
        } else {
            // Without the save-login-id checkbox only the biometrics component is shown, and it
            // receives the caller's modifier.
            BiometricsDynamicComponent(
                buttonState = biometricState,
                enabled = biometricEnabled,
                onEnableBiometricsChecked = onEnableBiometricsChecked,
                onLaunchBiometrics = onLaunchBiometrics,
                enrollmentString = stringResource(R.string._t_mob_authentication_form_enable_biometrics_check),
                authenticateString = stringResource(R.string._t_mob_authentication_form_biometrics_button),
                modifier = modifier,
            )
        }
}

/**
 * Checkbox shown and unchecked, with biometricState ENABLED and biometricEnabled false.
 */
@Preview(showBackground = true)
@Composable
fun PromptContainerBiometricDisabledPreview() {
    PromptContainer(
        saveLoginIdLabel = "Save Login ID",
        saveLoginIdChecked = false,
        saveLoginIdTestTag = "",
        biometricEnabled = false,
        showSaveLoginId = true,
        biometricState = BiometricsDynamicComponentState.ENABLED,
        modifier = Modifier
            .padding(16.dp),
        onSaveLoginIdCheckboxChecked = {},
        onEnableBiometricsChecked = {},
        onLaunchBiometrics = {},
    )
}

/**
 * Same inputs as the previous preview except biometricState is DISABLED.
 */
@Preview(showBackground = true)
@Composable
fun PromptContainerBiometricEnabledPreview() {
    PromptContainer(
        saveLoginIdLabel = "Save Login ID",
        saveLoginIdChecked = false,
        saveLoginIdTestTag = "",
        biometricEnabled = false,
        showSaveLoginId = true,
        biometricState = BiometricsDynamicComponentState.DISABLED,
        modifier = Modifier
            .padding(16.dp),
        onSaveLoginIdCheckboxChecked = {},
        onEnableBiometricsChecked = {},
        onLaunchBiometrics = {},
    )
}

/**
 * A label long enough to wrap inside the checkbox's half-width slot, with biometricState DISABLED.
 */
@Preview(showBackground = true)
@Composable
fun PromptContainerLongTextPreview() {
    PromptContainer(
        saveLoginIdLabel = "Save Login ID with a very long text that should wrap to multiple lines",
        saveLoginIdChecked = false,
        saveLoginIdTestTag = "",
        biometricEnabled = false,
        showSaveLoginId = true,
        biometricState = BiometricsDynamicComponentState.DISABLED,
        modifier = Modifier
            .padding(16.dp),
        onSaveLoginIdCheckboxChecked = {},
        onEnableBiometricsChecked = {},
        onLaunchBiometrics = {},
    )
}
