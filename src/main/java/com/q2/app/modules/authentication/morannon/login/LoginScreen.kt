/*
 * Draws the native login form from a LoginUiState and sends every user action out through the
 * callbacks it is given. Apart from scroll position, it keeps no state of its own. Optional
 * banners come first in the column: a maintenance dialog, a system notification and an error
 * message, each shown only when its field is set. Below them, LoginContainer shows a progress
 * indicator while loading. Otherwise it shows the login id and password fields, the save-id and
 * biometrics prompts, and the login button. The biometrics enrollment sheet is drawn inside the
 * container whenever showBiometricsEnrollment is true, whether or not the screen is loading.
 */
package com.q2.app.modules.authentication.morannon.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.q2.app.modules.authentication.morannon.components.BiometricsEnrollmentSheet
import com.q2.app.modules.authentication.morannon.components.BiometricsEnrollmentSheetDefaults
import com.q2.app.modules.authentication.morannon.components.PromptContainer
import com.q2.app.modules.authentication.morannon.components.SystemMaintenanceDialog
import com.q2.morannon.R
import com.q2.q2_ui_components_v2.components.AuthPrimaryButton
import com.q2.q2_ui_components_v2.components.CheckboxDefaults
import com.q2.q2_ui_components_v2.components.ErrorMessage
import com.q2.q2_ui_components_v2.components.MessageDefaults
import com.q2.q2_ui_components_v2.components.SystemNotification
import com.q2.q2_ui_components_v2.theme.Q2Theme
import layouts.LoginContainer
import layouts.LoginImageBackground
import ui.testing.testTag

/**
 * Nothing here changes uiState. A typed character or a ticked box appears only after the caller
 * handles the callback and passes in a new state.
 */
@Composable
internal fun LoginScreen(
    uiState: LoginUiState,
    onLoginIdChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onSaveLoginIdChecked: (Boolean) -> Unit,
    onEnableBiometricsChecked: (Boolean) -> Unit,
    onLoginButtonClicked: () -> Unit,
    onBiometricsButtonClick: () -> Unit,
    onBiometricsEnrollmentClick: () -> Unit,
    onBiometricsEnrollmentCancelRequest: () -> Unit,
) {
    // Everything sits inside Q2Theme so that the Q2Theme.dimensions and Q2Theme.colorScheme values
    // read below resolve.
    Q2Theme {
        LoginImageBackground(testTag = "loginImageBackground") {
            // Width is capped at maxContentWidth and the column is centred at the top.
            // verticalScroll lets the form scroll when it is taller than the space available.
            Column(
                modifier = Modifier
                    .widthIn(max = Q2Theme.dimensions.maxContentWidth)
                    .fillMaxSize()
                    .padding(horizontal = 24.dp, vertical = 24.dp)
                    .align(Alignment.TopCenter)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Top),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The maintenance dialog is added whenever the flag is set. The rest of the form
                // below is still drawn.
                if (uiState.isSystemInMaintenance) {
                    SystemMaintenanceDialog()
                }

                // The notification banner is added only when its text is not null.
                uiState.systemNotificationMsg?.let {
                    SystemNotification(
                        linkLabel = stringResource(R.string._t_mob_authentication_system_notification_read_more),
                        text = it,
                        testTag = "systemNotification",
                    )
                }

                // getUIString turns the error into display text. With no error, no message is
                // drawn.
                uiState.errorMsg?.let { msg ->
                    ErrorMessage(
                        message = msg.getUIString(),
                        testTag = "message",
                        messageColors = MessageDefaults.authMessageColors(),
                    )
                }

                LoginContainer(false, testTag = "loginContainer") {
                    // While loading, the spinner replaces the fields and the login button, so the
                    // button cannot be tapped again during a request.
                    if (uiState.isLoading) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .testTag("loading"),
                            color = Q2Theme.colorScheme.brandPrimary.progressIndicator,
                            trackColor = Q2Theme.colorScheme.brandPrimary.progressTrack,
                        )
                    } else {
                        // the fields' texts in the auth label colour, readable on the login background
                        val labelColor = CheckboxDefaults.authCheckboxColors().checkboxLabelTextColor
                        // Both text fields use this one colour set, so they look the same.
                        val fieldColors = OutlinedTextFieldDefaults.colors(
                            focusedTextColor = labelColor, unfocusedTextColor = labelColor,
                            focusedLabelColor = labelColor, unfocusedLabelColor = labelColor,
                        )
                        // The value comes from uiState.loginId, and every edit goes to
                        // onLoginIdChange. The field shows the new text only after the caller
                        // updates loginId.
                        OutlinedTextField(
                            value = uiState.loginId,
                            onValueChange = onLoginIdChange,
                            label = { Text(stringResource(R.string._t_mob_authentication_form_login_id)) },
                            singleLine = true,
                            colors = fieldColors,
                            modifier = Modifier.fillMaxWidth().testTag("loginIdField"),
                        )
                        // PasswordVisualTransformation masks only what is displayed. The plain
                        // text still goes to onPasswordChange and comes back through
                        // uiState.password.
                        OutlinedTextField(
                            value = uiState.password,
                            onValueChange = onPasswordChange,
                            label = { Text(stringResource(R.string._t_mob_authentication_form_password)) },
                            singleLine = true,
                            visualTransformation = PasswordVisualTransformation(),
                            colors = fieldColors,
                            modifier = Modifier.fillMaxWidth().testTag("passwordField"),
                        )
                        // Save-login-id is always offered here. The biometrics prompt takes
                        // enableBiometrics and biometricsButtonState from uiState as they are, and
                        // launching biometrics calls onBiometricsButtonClick.
                        PromptContainer(
                            saveLoginIdLabel = stringResource(R.string._t_mob_authentication_form_save_login_id),
                            saveLoginIdTestTag = "saveLoginIdCheckbox",
                            saveLoginIdChecked = uiState.saveLoginId,
                            biometricEnabled = uiState.enableBiometrics,
                            showSaveLoginId = true,
                            biometricState = uiState.biometricsButtonState,
                            onSaveLoginIdCheckboxChecked = onSaveLoginIdChecked,
                            onEnableBiometricsChecked = onEnableBiometricsChecked,
                            onLaunchBiometrics = onBiometricsButtonClick,
                        )
                        // The login button only forwards the click to onLoginButtonClicked. It is
                        // drawn only when the screen is not loading.
                        AuthPrimaryButton(
                            text = stringResource(R.string._t_mob_authentication_form_login_button),
                            onClick = onLoginButtonClicked,
                            testTag = "loginButton",
                        )
                    }

                    // The sheet sits outside the loading branch, so it can appear together with
                    // the spinner. It closes only when the caller clears showBiometricsEnrollment.
                    if (uiState.showBiometricsEnrollment) {
                        // The sheet uses the native-login text set. Its accept action goes to
                        // onBiometricsEnrollmentClick, and its cancel action goes to
                        // onBiometricsEnrollmentCancelRequest.
                        BiometricsEnrollmentSheet(
                            onBiometricsEnrollmentClick = onBiometricsEnrollmentClick,
                            onBiometricsEnrollmentCancelRequest = onBiometricsEnrollmentCancelRequest,
                            biometricsEnrollmentSheetStrings = BiometricsEnrollmentSheetDefaults.nativeLoginStrings(),
                            testTag = "biometricsEnrollmentSheet",
                        )
                    }
                }
            }
        }
    }
}
