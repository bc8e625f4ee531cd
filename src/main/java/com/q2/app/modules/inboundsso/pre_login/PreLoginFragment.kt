/*
 * Hosts the pre-login screen: a Compose UI whose state comes from PreLoginViewModel, with every
 * user action passed back to that ViewModel, usually together with this fragment. The ViewModel's
 * LiveData outputs drive the fragment's side effects: a non-empty token is handed to the parent as
 * a fragment result, and biometrics dialogs are shown on the child fragment manager. When the user
 * confirms the system-enrollment dialog, the OS enrollment screen opens, and any non-cancelled
 * return triggers a refresh-token login. Enrollment and FAQ pages open in a themed Custom Tab, and
 * app-redirect deep-link events from CoreEventBus are forwarded to the ViewModel.
 */
package com.q2.app.modules.inboundsso.pre_login

import android.app.Activity
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.BiometricManager
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bugsnag.android.Bugsnag
import com.q2.app.modules.authentication.morannon.biometrics.BiometricAuthenticator
import com.q2.app.modules.inboundsso.GlobalModuleComponents
import com.q2.app.modules.inboundsso.R
import com.q2.app.modules.inboundsso.biometrics_enrollment.InboundBiometricsEnrollmentErrorDialog
import com.q2.app.modules.inboundsso.data.AuthenticatedUserJWT
import com.q2.app.modules.inboundsso.data.oauth_user_storage.OAuthUser
import com.q2.app.modules.inboundsso.eventbus.CoreEventBus
import com.q2.app.modules.inboundsso.eventbus.Event
import com.q2.app.modules.inboundsso.utils.InboundTagger
import com.q2.q2_ui_components.biometrics.SystemBiometricsEnrollmentDialog
import com.q2.q2_ui_components.theme.Theme
import com.q2.sdk_interfaces.SdkUtils
import com.q2.sdk_interfaces.authentication.AuthenticationModule
import com.q2.sdk_interfaces.authentication.LoginResponse
import app.compliance.ui.parseLogoUrl
import logging.Logger
import ui.footer.parseFooterLinks
import ui.footer.FooterLinkModel
import kotlinx.coroutines.launch
import logging.Tagged
import java.net.URLEncoder

class PreLoginFragment : Fragment(), Tagged by InboundTagger("PreLogin") {

    private val sdkUtils = GlobalModuleComponents.sdkUtils

    /**
     * Built lazily on first access. The factory calls requireContext(), so the first access must
     * happen once the fragment is attached.
     */
    private val viewModel: PreLoginViewModel by viewModels {
        PreLoginViewModel.PreLoginViewModelFactory(
            sdkUtils,
            requireContext().assets,
            GlobalModuleComponents.dataSource,
            BiometricAuthenticator(BiometricManager.from(requireContext())),
        )
    }

    /**
     * Registered as a property initializer so registration happens before the fragment reaches
     * STARTED, as the Activity Result API requires. Only RESULT_CANCELED is ignored: RESULT_OK or
     * any custom code leads to a refresh-token login attempt.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        Logger.tag(logTag).debug("Result Received: $it")
        if (it.resultCode != Activity.RESULT_CANCELED) {
            viewModel.loginWithRefreshToken(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Makes the ViewModel a lifecycle observer of this fragment so it receives its lifecycle
        // events, starting with ON_CREATE.
        lifecycle.addObserver(viewModel)

        super.onCreate(savedInstanceState)

        // Collects for the whole lifecycle of the fragment, not only while it is started, so
        // events arriving in the background are still handled. Collection is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch {
            CoreEventBus.INSTANCE.events.collect {
                onCoreEvent(it)
            }
        }

        // Null and empty tokens are ignored. A non-empty token is sent to the parent together with
        // whatever AuthenticatedUserJWT.idToken holds at that moment.
        viewModel.q2Token.observe(this) {
            if (!it.isNullOrEmpty()) {
                setFragmentResult(
                    AuthenticationModule.ResultKeys.keyFragmentResult,
                    bundleOf(
                        AuthenticationModule.ResultKeys.keyLoginResponse to
                            LoginResponse.OAuthTokenResponse(it, AuthenticatedUserJWT.idToken),
                    ),
                )
            }
        }

        viewModel.showSystemBiometricsEnrollment.observe(this) {
            if (it) {
                SystemBiometricsEnrollmentDialog
                    .newInstance()
                    .show(childFragmentManager, "SystemBiometricsEnrollment")
            }
        }

        // The value is a string resource id, and null means there is no error to show.
        viewModel.showDialogError.observe(this) {
            if (it != null) {
                InboundBiometricsEnrollmentErrorDialog.newInstance(getString(it))
                    .show(childFragmentManager, "InboundBiometricsEnrollmentError")
            }
        }

        // Registered on childFragmentManager because the enrollment dialog is shown there. The
        // request key string must match the key that dialog uses for its result.
        childFragmentManager.setFragmentResultListener(
            "com.q2.q2_utils.biometrics.system_enrollment_dialog",
            this,
        ) { _, result ->
            systemEnrollDialogListener(result)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_pre_login_compose, container, false)
        val composeView = view.requireViewById<ComposeView>(R.id.inbound_pre_login_compose_view).apply {
            // Disposes the composition when the view's lifecycle is destroyed, so it does not
            // outlive the view while the fragment sits on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }

        // Runs on every view creation, so users are reloaded each time the fragment returns from
        // the back stack.
        viewModel.fetchUsers()

        composeView.setContent {
            val uiState by viewModel.uiState.collectAsState()

            PreLoginScreen(
                uiState = uiState,
                onLoginButtonClicked = remember { ::onLoginClicked },
                onEnrollButtonClicked = remember { ::onClickEnrollButton },
                faqButtonClick = remember { ::onFAQButtonClicked },
                onCheckedChange = remember { ::onCheckedChange },
                onBiometricsButtonClick = remember { ::onBiometricsButtonClick },
                onBiometricsEnrollmentClick = remember { ::onBiometricsEnrollmentClick },
                onBiometricsEnrollmentCancelRequest = remember { ::onBiometricsEnrollmentCancelRequest },
                loginHint = sdkUtils.getSetting("applicationName"),
                userSelectorListener = getUserSelectorListener(),
                footerLinks = parseFooterLinks(
                    GlobalModuleComponents.uiConfiguration,
                    composeView.resources,
                    requireActivity().packageName,
                ),
                onFooterLinkClicked = remember { ::onFooterLinkClicked },
                complianceLogoUrl = parseLogoUrl(
                    GlobalModuleComponents.sdkUtils.getSetting("native1")
                ),
            )
        }
        // Posting defers the biometrics prompt until after onCreateView returns and the view has
        // been attached.
        view.post {
            viewModel.showBiometricsIfAppLaunch(this)
        }

        return view
    }

    /**
     * Entry point for other components to push an error message into the screen state through the
     * ViewModel.
     */
    fun showErrorMessage(errorMessage: String) {
        viewModel.receivedUiErrorMessage(errorMessage)
    }

    /**
     * Holds all event handlers in the PreLoginFragment
     */

    private fun onCheckedChange(checked: Boolean) {
        // Only checking is forwarded; unchecking the box does nothing.
        if (checked) viewModel.onBiometricsEnrollmentChecked(checked)
    }

    private fun onLoginClicked() {
        viewModel.oauthAuthorization(this)
    }

    private fun onFooterLinkClicked(footerLinkModel: FooterLinkModel) {
        viewModel.onFooterLinkClicked(footerLinkModel)
    }

    private fun onBiometricsButtonClick() {
        viewModel.loginWithRefreshToken(this)
    }

    private fun onBiometricsEnrollmentClick() {
        viewModel.biometricsEnrollmentFinished(true, this)
    }

    private fun onBiometricsEnrollmentCancelRequest() {
        viewModel.biometricsEnrollmentFinished(false, this)
    }

    private fun onClickEnrollButton() {
        Logger.tag(logTag).debug("on enroll clicked.")
        val baseEnrollUrl = getString(R.string._t_mob_prelogin_enroll_url)
        val packageName = sdkUtils.getSetting("package")
        // Intent URI that brings the user back into the app once enrollment is done
        val postEnrollRedirectUri = "intent://$packageName/open/#Intent;scheme=app;package=" + packageName + ";end"
        Logger.tag(logTag).debug("enroll url: $postEnrollRedirectUri")
        val encodedRedirectUri = "post_enrollment_redirect_uri=" + URLEncoder.encode(postEnrollRedirectUri, "UTF-8")
        // Appended with "?", which assumes the base enroll URL carries no query string of its own.
        val enrollURL = "$baseEnrollUrl?$encodedRedirectUri"
        launchChromeTab(enrollURL)
    }

    private fun onCoreEvent(event: Event) {
        Logger.tag(logTag).debug("Observed event: $event")
        // Used as a statement, so this when need not be exhaustive, and any event other than
        // AppRedirect is only logged.
        when (event) {
            Event.AppRedirect.INSTANCE -> viewModel.onAppRedirectViaDeepLink()
        }
    }

    private fun systemEnrollDialogListener(bundle: Bundle) {
        val result = bundle.getBoolean("com.q2.q2_utils.biometrics.is_positive_btn_click")
        Logger.tag(logTag).debug("Received requestKey result $result")
        if (result) {
            // Opens the OS enrollment screen only if the user pressed the positive button. A
            // missing key reads as false.
            val enrollIntent = SystemBiometricsEnrollmentDialog.getBiometricEnrollIntent()
            activityResultLauncher.launch(enrollIntent)
        }
    }

    private fun onFAQButtonClicked(faqUrl: String) {
        launchChromeTab(faqUrl)
    }

    private fun onUserSelectorItemSelected(user: OAuthUser) {
        // The selection is always stored. A login starts immediately only if the user has a stored
        // encrypted refresh token; otherwise the user stays selected and must log in another way.
        viewModel.setSelectedUser(user)
        if (user.encryptedRefreshToken != null) {
            viewModel.loginWithRefreshToken(this)
        }
    }

    private fun onUserSelectorItemDeleteClick(user: OAuthUser) {
        viewModel.deleteOAuthUser(user)
    }

    private fun onUserSelectorSheetCancelRequest(lastSelectedUser: OAuthUser?) {
        // Restores the user who was selected before the sheet opened, which may be null.
        viewModel.setSelectedUser(lastSelectedUser)
    }

    private fun onAddAnAccountClick() {
        // Same call as onLoginClicked except for the explicit false second argument.
        viewModel.oauthAuthorization(this, false)
    }

    private fun getUserSelectorListener() =
        UserSelectorListener(
            isUserSelectorEnabled = "null".toBoolean(),
            onUserSelectorSheetCancelRequest = ::onUserSelectorSheetCancelRequest,
            onAddAnAccountClick = ::onAddAnAccountClick,
            onUserSelectorItemSelected = ::onUserSelectorItemSelected,
            onUserSelectorItemDeleteClick = ::onUserSelectorItemDeleteClick,
        )

    private fun launchChromeTab(url: String) {
        Logger.tag(logTag).debug("launch chrome tab for $url")
        // The toolbar colour comes from the theme's submit button colour string, parsed with
        // Color.parseColor.
        val colors = Theme.getThemeColors(requireContext())
        val colorSchemeParams = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(Color.parseColor(colors.submitButtonColor))
            .build()
        val customTabsIntent = CustomTabsIntent.Builder()
            .setDefaultColorSchemeParams(colorSchemeParams)
            .build()
        // Launch failures, such as there being no app able to handle the URL, are logged and
        // reported to Bugsnag instead of crashing. The user gets no visible feedback.
        try {
            customTabsIntent.launchUrl(requireActivity(), Uri.parse(url))
        } catch (e: Exception) {
            Logger.tag(logTag).error(e, "Error launching Chrome Tab")
            Bugsnag.notify(e)
        }
    }

    companion object {
        private const val ARG_SDK_UTILS = "pre_login_fragment_arg_sdk_utils"

        @JvmStatic
        fun newInstance(sdkUtils: SdkUtils) =
            PreLoginFragment().apply {
                arguments = bundleOf(ARG_SDK_UTILS to sdkUtils)
            }
    }
}
