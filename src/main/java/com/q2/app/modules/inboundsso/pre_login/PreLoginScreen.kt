/*
 * Draws the pre-login screen for inbound SSO: a scrollable column over an image background holds a
 * maintenance dialog, a fixed-height notification slot, an error message and a login container,
 * then compliance text, footer links and an optional logo. Every value shown comes from
 * PreLoginUiState or a parameter, and every user action leaves through a callback or
 * UserSelectorListener. The screen keeps only two pieces of local state: a flag for whether the
 * user-selector sheet is open, and a saved biometrics checkbox value. The flag is set to true when
 * the user-selector input is tapped, and every sheet callback sets it back before calling the
 * listener. UserSelectorSheet waits for the sheet's hide animation in a coroutine before it passes
 * each choice upward.
 */
package com.q2.app.modules.inboundsso.pre_login

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.q2.app.modules.authentication.morannon.components.BiometricsDynamicComponent
import com.q2.app.modules.authentication.morannon.components.BiometricsEnrollmentSheet
import com.q2.app.modules.authentication.morannon.components.BiometricsEnrollmentSheetDefaults
import com.q2.app.modules.authentication.morannon.components.SystemMaintenanceDialog
import com.q2.app.modules.inboundsso.R
import com.q2.app.modules.inboundsso.components.UserSelectorGroup
import com.q2.app.modules.inboundsso.data.oauth_user_storage.OAuthUser
import com.q2.q2_ui_components_v2.components.AuthNegativeButton
import com.q2.q2_ui_components_v2.components.AuthPrimaryButton
import com.q2.q2_ui_components_v2.components.AuthTextButton
import com.q2.q2_ui_components_v2.components.BottomSheetDefaults
import com.q2.q2_ui_components_v2.components.NavBarDefaults
import com.q2.q2_ui_components_v2.components.ErrorMessage
import com.q2.q2_ui_components_v2.components.MessageDefaults
import com.q2.q2_ui_components_v2.components.Q2ModalBottomSheet
import com.q2.q2_ui_components_v2.components.SystemNotification
import com.q2.q2_ui_components_v2.theme.Q2Theme
import app.compliance.ui.AuthComplianceText
import app.compliance.ui.ComplianceLogo
import app.compliance.ui.ComplianceType
import app.footerlink.ui.FooterLinkList
import kotlinx.coroutines.launch
import layouts.LoginContainer
import layouts.LoginImageBackground
import ui.footer.FooterLinkModel
import ui.testing.testTag
import app.ui.userselector.UserSelectorInput

/**
 * Builds the whole screen from uiState on each recomposition, so the parent changes what is shown
 * by sending a new PreLoginUiState, not by calling into this function.
 */
@Composable
internal fun PreLoginScreen(
  uiState: PreLoginUiState,
  onLoginButtonClicked: () -> Unit,
  onEnrollButtonClicked: () -> Unit,
  faqButtonClick: (String) -> Unit,
  onCheckedChange: (Boolean) -> Unit,
  onBiometricsButtonClick: () -> Unit,
  onBiometricsEnrollmentClick: () -> Unit,
  onBiometricsEnrollmentCancelRequest: () -> Unit,
  loginHint: String?,
  userSelectorListener: UserSelectorListener,
  footerLinks: List<FooterLinkModel>,
  onFooterLinkClicked: (FooterLinkModel) -> Unit,
  complianceLogoUrl: String?,
) {
  // Held with remember rather than rememberSaveable, so the sheet is closed again after
  // recreation, while the biometrics checkbox value below survives it.
  val showUserSelectorSheet = remember { mutableStateOf(false) }
  Q2Theme {
    LoginImageBackground(testTag = "loginImageBackground") {
      // widthIn comes before fillMaxSize, so the fill is capped at maxContentWidth on wide
      // screens. animateContentSize makes size changes run over 500 ms at a linear rate, for
      // example when the spinner is swapped for the buttons.
      Column(
        modifier = Modifier
          .widthIn(max = Q2Theme.dimensions.maxContentWidth)
          .fillMaxSize()
          .padding(horizontal = 24.dp, vertical = 0.dp)
          .align(Alignment.TopCenter)
          .verticalScroll(rememberScrollState())
          .animateContentSize(animationSpec = tween(durationMillis = 500, easing = LinearEasing)),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        // The dialog is added alongside the rest of the screen, not instead of it, so the content
        // below is still composed while maintenance is flagged.
        if (uiState.isSystemInMaintenance) {
          SystemMaintenanceDialog()
        }
        // SystemNotification
        Column(
          modifier = Modifier
            .fillMaxWidth()
            .height(114.dp),
        ) {
          // The enclosing column is 114 dp tall even when this message is null, so the content
          // below stays in the same place whether or not a notification appears.
          uiState.systemNotificationMsg?.let {
            SystemNotification(
              linkLabel = stringResource(R.string._t_mob_authentication_system_notification_read_more),
              text = it,
              testTag = "systemNotification"
            )
          }
        }

        // Login Error message
        uiState.errorMsg?.let { msg ->
          ErrorMessage(
            message = msg.getUIString(),
            testTag = "message",
            messageColors = MessageDefaults.authMessageColors(),
            )
        }

        // The enrollment sheet sits inside this container but outside the loading branch, so it
        // can appear while the spinner is showing.
        LoginContainer(
          false,
          testTag = "loginContainer",
        ) {
          // While loading, the spinner is the only child of this branch, so the user-selector
          // input, the sheet and every button are removed and cannot be tapped.
          if (uiState.isLoading) {
            CircularProgressIndicator(
              modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .testTag("loading"),
              color = Q2Theme.colorScheme.brandPrimary.progressIndicator,
              trackColor = Q2Theme.colorScheme.brandPrimary.progressTrack,
            )
          } else {
            // The input appears only when the listener enables it and a selected user exists with
            // a non-null masked name. Tapping it flips the flag from false to true, which opens
            // the sheet below.
            if (userSelectorListener.isUserSelectorEnabled) {
              uiState.selectedUser?.getMaskedUsername()?.let {
                UserSelectorInput(
                  username = it,
                  label = stringResource(R.string._t_mob_modules_inboundsso_user_selector_label),
                  testTag = "userSelectorInput",
                  onClick = { showUserSelectorSheet.toggleBottomSheetState() },
                )
              }
            }

            // Bottom sheet
            if (showUserSelectorSheet.value && uiState.userList != null) {
              // The sheet needs both the open flag and a non-null userList. Each callback first
              // flips the flag back to false, then forwards to the listener with the user or the
              // add-account action.
              UserSelectorSheet(
                userList = uiState.userList,
                selectedUser = uiState.selectedUser,
                onUserSelectorSheetCancelRequest = {
                  showUserSelectorSheet.toggleBottomSheetState()
                  userSelectorListener.onUserSelectorSheetCancelRequest(it)
                },
                onUserSelectorItemSelected = {
                  showUserSelectorSheet.toggleBottomSheetState()
                  userSelectorListener.onUserSelectorItemSelected(it)
                },
                onUserSelectorItemDeleteClick = {
                  showUserSelectorSheet.toggleBottomSheetState()
                  userSelectorListener.onUserSelectorItemDeleteClick(it)
                },
                onAddAnAccountClick = {
                  showUserSelectorSheet.toggleBottomSheetState()
                  userSelectorListener.onAddAnAccountClick()
                },
              )
            }

            // The label comes from a resource id in uiState, so the parent chooses the button
            // text.
            AuthPrimaryButton(
              text = stringResource(uiState.loginButtonStringId),
              onClick = onLoginButtonClicked,
              testTag = "loginButton",
            )

            val enrollUrl = stringResource(R.string._t_mob_prelogin_enroll_url)
            // The enroll button appears only when the configured URL resource is not blank. The
            // URL itself is not passed on; onEnrollButtonClicked gets no arguments.
            if (enrollUrl.isNotBlank()) {
              AuthNegativeButton(
                text = stringResource(R.string._t_mob_prelogin_enroll),
                onClick = onEnrollButtonClicked,
                testTag = "enrollButton",
              )
            }

            val faqUrl = stringResource(R.string._t_mob_prelogin_faq_url)
            // The FAQ URL is read once here and passed to faqButtonClick, so the caller opens
            // whatever this resource holds.
            if (faqUrl.isNotBlank()) {
              AuthTextButton(
                text = stringResource(R.string._t_mob_prelogin_faq),
                onClick = {
                  faqButtonClick(faqUrl)
                },
                testTag = "faqButton",
              )
            }

            // This checked state survives recreation. The checkbox shows this saved value; each
            // toggle is kept here and forwarded through onCheckedChange.
            val biometricsChecked = rememberSaveable { mutableStateOf(false) }
            // buttonState follows uiState, but the checkbox reads only the local saved value, so a
            // change in uiState does not reset the checkbox.
            BiometricsDynamicComponent(
              buttonState = uiState.biometricsButtonState,
              enabled = biometricsChecked.value,
              onEnableBiometricsChecked = { checked ->
                biometricsChecked.value = checked
                onCheckedChange(checked)
              },
              onLaunchBiometrics = onBiometricsButtonClick,
              enrollmentString = stringResource(com.q2.q2_ui_components_v2.R.string._t_mob_modules_inboundsso_enrollment_action_biometrics),
              authenticateString = stringResource(com.q2.q2_ui_components_v2.R.string._t_mob_auth_biometrics_authenticate_button),
              modifier = Modifier.align(Alignment.Start),
            )
          }

          // Biometrics Enrollment
          if (uiState.showBiometricsEnrollment) {
            // The inbound-SSO set of strings is used for this sheet instead of being passed in by
            // the caller.
            val inboundSSOEnrollmentSheetStrings = BiometricsEnrollmentSheetDefaults.inboundSSOStrings()
            // The sheet is shown whenever the flag in uiState is true, and the parent closes it by
            // clearing that flag after either callback.
            BiometricsEnrollmentSheet(
              onBiometricsEnrollmentClick = onBiometricsEnrollmentClick,
              onBiometricsEnrollmentCancelRequest = onBiometricsEnrollmentCancelRequest,
              biometricsEnrollmentSheetStrings = inboundSSOEnrollmentSheetStrings,
              testTag = "biometricsEnrollmentSheet",
            )
          }
        }

        // The upper compliance text, the footer links, the lower compliance text and the logo
        // always come after the login container, in this order.
        AuthComplianceText(
          text = stringResource(R.string._t_mob_modules_inboundsso_compliance_upper),
          complianceType = ComplianceType.UPPER,
          testTag = "complianceUpper",
        )

        FooterLinkList(
          footerLinks = footerLinks,
          onLinkClick = onFooterLinkClicked,
          testTag = "footerLinksContainer",
        )

        AuthComplianceText(
          text = stringResource(R.string._t_mob_modules_inboundsso_compliance_lower),
          complianceType = ComplianceType.LOWER,
          testTag = "complianceLower",
        )

        // The logo is composed whenever the URL is non-null, with a localized accessibility label.
        complianceLogoUrl?.let {
          ComplianceLogo(
            logoUrl = it,
            accessibilityLabel = stringResource(R.string._t_mob_login_compliance_logo_label),
            testTag = "complianceLogo",
          )
        }
      }
    }
  }
}

@Preview(device = "id:pixel_6a")
@Composable
private fun ScreenPreview() {
  // Only the login button label is set here; every other field takes its PreLoginUiState default.
  val uiState = PreLoginUiState(
    loginButtonStringId = R.string._t_mob_prelogin_login_button,
  )
  val complianceLogoUrl = ""

  PreLoginScreen(
    uiState = uiState,
    onLoginButtonClicked = {},
    onEnrollButtonClicked = {},
    faqButtonClick = {},
    onCheckedChange = {},
    onBiometricsButtonClick = {},
    onBiometricsEnrollmentClick = {},
    onBiometricsEnrollmentCancelRequest = {},
    loginHint = "",
    userSelectorListener = UserSelectorListener(
      onUserSelectorSheetCancelRequest = {},
      onAddAnAccountClick = {},
      onUserSelectorItemSelected = {},
      onUserSelectorItemDeleteClick = {},
    ),
    footerLinks = emptyList(),
    onFooterLinkClicked = {},
    complianceLogoUrl = complianceLogoUrl,
  )
}

/**
 * Shows a fully expanded modal sheet listing saved users. The close button, the add-account
 * button, user selection and delete all hide the sheet and only then call their callback.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun UserSelectorSheet(
  userList: List<OAuthUser>,
  selectedUser: OAuthUser?,
  onUserSelectorSheetCancelRequest: (OAuthUser) -> Unit,
  onUserSelectorItemSelected: (OAuthUser) -> Unit,
  onUserSelectorItemDeleteClick: (OAuthUser) -> Unit,
  onAddAnAccountClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // skipPartiallyExpanded stops the sheet from resting half open; it moves only between hidden and
  // fully expanded.
  val sheetState = rememberModalBottomSheetState(
    skipPartiallyExpanded = true,
  )
  // hide() suspends until its animation ends, so every action launches in this scope, which is
  // cancelled when the sheet leaves composition.
  val coroutineScope = rememberCoroutineScope()
  val colors = BottomSheetDefaults.authBottomSheetColors()

  // A swipe-down or an outside tap forwards a cancel only when a user is selected. With no
  // selection, no callback runs, so the parent's open flag is not changed by this path.
  Q2ModalBottomSheet(
    onDismissRequest = {
      selectedUser?.let {
        // selectedUser is a stable parameter, so passing it directly gives the same value as the
        // let receiver.
        onUserSelectorSheetCancelRequest(selectedUser)
      }
    },
    testTag = "userSelectorSheet",
    sheetState = sheetState,
    header = {
      NavBarDefaults.CloseButtonNavBar(
        title = stringResource(R.string._t_mob_modules_inboundsso_user_selector_label),
        testTag = "userSelectorSheetHeader",
        onCloseButtonClick = {
          coroutineScope.launch {
            // The hide is awaited first, so the slide-out finishes before the parent's callback
            // flips its flag and removes this sheet from composition.
            sheetState.hide()
            selectedUser?.let { onUserSelectorSheetCancelRequest(it) }
          }
        },
      )
    },
    footer = {
      BottomSheetDefaults.BottomSheetFooter(
        testTag = "userSelectorSheetFooter",
        content = {
          AuthPrimaryButton(
            text = stringResource(R.string._t_mob_modules_inboundsso_user_selector_sheet_add_account),
            onClick = {
              coroutineScope.launch {
                // Same order as the close button: finish hiding, then hand control to the
                // add-account flow.
                sheetState.hide()
                onAddAnAccountClick()
              }
            },
            testTag = "addAnAccountButton",
          )
        },
      )
    },
    colors = colors,
  ) {
    // The group receives the list and the current selection, and each of its item callbacks is
    // wrapped so the hide runs first.
    UserSelectorGroup(
      userList = userList,
      selectedUser = selectedUser,
      onUserSelectorItemSelected = {
        coroutineScope.launch {
          // The selected item is forwarded only after hiding, so the parent updates the selection
          // once the sheet is already off screen.
          sheetState.hide()
          onUserSelectorItemSelected(it)
        }
      },
      onUserSelectorItemDeleteClick = {
        coroutineScope.launch {
          // A delete closes the sheet before it is forwarded, so the parent handles the removal
          // with no sheet on screen.
          sheetState.hide()
          onUserSelectorItemDeleteClick(it)
        }
      },
    )
  }
}

// Toggles the sheet's visibility flag.
private fun MutableState<Boolean>.toggleBottomSheetState() {
  // Each call reverses the flag: the input tap takes it from false to true, and any sheet callback
  // takes it from true to false. Two calls in a row would leave it unchanged.
  this.value = this.value.not()
}
