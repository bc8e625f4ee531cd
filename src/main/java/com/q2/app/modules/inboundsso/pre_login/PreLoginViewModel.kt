/*
 * Runs the pre-login screen for inbound SSO and exposes its state as a StateFlow of
 * PreLoginUiState plus a few LiveData fields. When a lifecycle owner is created, it starts three
 * independent jobs: a maintenance check from the config, a system notification fetch, and
 * selection of the last authenticated user. Sign-in goes one of three ways: a refresh-token
 * exchange through the shared Okta OIDC client, full OAuth authorization, or a
 * biometrics-protected stored refresh token. A successful token is validated, copied into the
 * shared AuthenticatedUserJWT object and may lead to biometrics enrollment before login to Ardent.
 * biometricsEnrollmentFinished depends on onOAuthSuccess having stored the tokens first.
 */
package com.q2.app.modules.inboundsso.pre_login

import android.content.Context
import android.content.res.AssetManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bugsnag.android.Bugsnag
import com.okta.authfoundation.client.OidcClientResult
import com.okta.authfoundation.credential.Token
import com.okta.authfoundationbootstrap.CredentialBootstrap
import com.okta.webauthenticationui.WebAuthenticationClient.Companion.createWebAuthenticationClient
import com.q2.app.modules.authentication.morannon.biometrics.BiometricAuthenticator
import com.q2.app.modules.authentication.morannon.biometrics.BiometricAuthenticator.BiometricAuthResult
import com.q2.app.modules.authentication.morannon.components.BiometricsDynamicComponentState
import com.q2.app.modules.authentication.morannon.service.SystemNotificationResult
import com.q2.app.modules.authentication.morannon.service.SystemNotificationWebService
import com.q2.app.modules.authentication.morannon.utils.UIMessage
import com.q2.app.modules.inboundsso.R
import com.q2.app.modules.inboundsso.data.AuthenticatedUserJWT
import com.q2.app.modules.inboundsso.data.oauth_user_storage.InboundSSOUserBehavior
import com.q2.app.modules.inboundsso.data.oauth_user_storage.JwtDTO
import com.q2.app.modules.inboundsso.data.oauth_user_storage.OAuthUser
import com.q2.app.modules.inboundsso.utils.InboundTagger
import com.q2.sdk_interfaces.BrowserConfig
import com.q2.sdk_interfaces.Q2ConfigResponseCallback
import com.q2.sdk_interfaces.SdkUtils
import com.q2.sdk_interfaces.WebNavigationTarget
import ui.footer.FooterLinkModel
import ui.footer.LinkTarget
import ui.footer.LinkType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import org.json.JSONObject
import reporting.BugsnagWrapper
import reporting.BugsnagWrapperImpl
import logging.Tagged

/**
 * The constructor is internal, and the notification service and bug reporter have defaults, so the
 * factory below passes only five arguments. The class is also a DefaultLifecycleObserver, and
 * onCreate runs only if it is added to a lifecycle.
 */
class PreLoginViewModel internal constructor(private val sdkUtils: SdkUtils, private val assetManager: AssetManager, private val jwtDTO: JwtDTO, internal val userBehavior: InboundSSOUserBehavior, internal val biometricAuthenticator: BiometricAuthenticator, private val systemNotificationWS: SystemNotificationWebService = SystemNotificationWebService(), internal val bugsnagWrapper: BugsnagWrapper = BugsnagWrapperImpl
) : ViewModel(), DefaultLifecycleObserver, Tagged by InboundTagger("PreLoginViewModel") {

    companion object {
        /**
         * This lives in the companion, so every instance shares it for as long as the class stays
         * loaded. The app-launch biometrics login through showBiometricsIfAppLaunch therefore runs
         * at most once per process, even if the view model is recreated.
         */
        private var isAppLaunch = true
    }

    /**
     * When this is true at OAuth success and no enrollment is offered, the refresh token is saved
     * before the Ardent login. onOAuthSuccess then resets it to false.
     */
    internal var reEnrollInBiometrics = false

    /**
     * Once onBiometricsEnrollmentChecked sets this to true, shouldShowEnrollmentPostOauth returns
     * true without asking userBehavior.
     */
    private var isBiometricsEnrollmentChecked = false

    /**
     * The first button text is computed without a user list; fetchUsers later replaces it with
     * text derived from the list it loads.
     */
    internal val _uiState = MutableStateFlow(PreLoginUiState(loginButtonStringId = userBehavior.getLoginButtonText()))
    val uiState = _uiState.asStateFlow()

    /**
     * The mutable backing fields are internal so code in the same module can post to them, while
     * the public getters expose them read-only.
     */
    internal val _q2Token = MutableLiveData<String?>(null)
    val q2Token: LiveData<String?> get() = _q2Token

    internal val _showDialogError = MutableLiveData<Int?>(null)
    val showDialogError: LiveData<Int?> get() = _showDialogError

    internal val _showSystemBiometricsEnrollment = MutableLiveData<Boolean>(false)
    val showSystemBiometricsEnrollment: LiveData<Boolean> get() = _showSystemBiometricsEnrollment

    /**
     * The three jobs below run concurrently, and their order of completion is not fixed. If there
     * is no last authenticated user, the selection is null and the biometrics button state is
     * computed for a null token.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        checkSystemMaintenance(sdkUtils, assetManager)
        fetchSystemNotification()

        viewModelScope.launch {
            val lastAuthenticatedUser = userBehavior.getLastAuthenticatedUser()
            setSelectedUser(lastAuthenticatedUser)
        }
    }

    private fun checkSystemMaintenance(
        sdkUtils: SdkUtils, assetManager: AssetManager
    ) {
        // Failures and error content are ignored here, so isSystemInMaintenance keeps its current
        // value in those cases.
        sdkUtils.getQ2ConfigObject(object : Q2ConfigResponseCallback {
            override fun onFailure(exception: Throwable) {
            }

            override fun onReceivingErrorContent(errorContent: String?) {
            }

            override fun onReceivingQ2ConfigObject(config: JSONObject?) {
                if (config != null) {
                    try {
                        // Only a config shaped like {"maintenance":{"SYSTEM_MAINTENANCE":true}}
                        // turns maintenance on. A missing object or key reads as false and changes
                        // nothing.
                        val maintenance = config.optJSONObject("maintenance")
                        if (maintenance != null) {
                            val isMaintenanceEnabled =
                                maintenance.optBoolean("SYSTEM_MAINTENANCE", false)
                            if (isMaintenanceEnabled) {
                                // Content loads on the IO dispatcher; the flag follows it, so
                                // the maintenance UI has its content when it appears.
                                viewModelScope.launch(Dispatchers.IO) {
                                    initializeErrorsUtils(assetManager)
                                    _uiState.update { it.copy(isSystemInMaintenance = true) }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Parsing errors are only reported; the UI state stays as it was.
                        Bugsnag.notify(e)
                    }
                }
            }
        })
    }

    /**
     * Exchanges a refresh token through the shared Okta OIDC client. On error it drops the
     * biometrics data of the user whose token it was (else of the previous id token) and falls
     * back to full OAuth authorization.
     */
    internal fun loginWithRefreshToken(fragment: Fragment, refreshToken: String, user: OAuthUser? = null) = viewModelScope.launch {
        // Loading is switched on before the network call. The error branch and the invalid-user
        // branch switch it off again.
        _uiState.update { it.copy(isLoading = true) }

        // Suspends until the token endpoint answers. The result is either Success with the new
        // Token or Error with its exception.
        val oidcResult = CredentialBootstrap.oidcClient.refreshToken(refreshToken)
        when (oidcResult) {
            is OidcClientResult.Success -> {
                val token = oidcResult.result
                Logger.tag(logTag).debug("Refreshed access and refresh tokens.")
                token.idToken?.let { idToken ->
                    val validUser = userBehavior.validateUser(idToken)
                    if (!validUser) {
                        // Username has changed: clear the selection and show an error
                        _uiState.update { it.copy(
                                isLoading = false,
                                selectedUser = null,
                                biometricsButtonState = getBiometricsButtonState(null),
                                errorMsg = UIMessage.Resource(R.string._t_mob_modules_inboundsso_usernamechange_error)
                            ) }

                        // Reloads the stored users. Because the selection was just cleared,
                        // fetchUsers selects the first user in the list that has a username.
                        fetchUsers()
                    } else {
                        // A known user goes on to id-token validation and, if that passes, to
                        // onOAuthSuccess.
                        verifyTokenOnAuthSuccess(fragment, token)
                    }
                }
            }

            is OidcClientResult.Error -> {
                Logger.tag(logTag)
                    .error(oidcResult.exception, "OIDC refresh login failed.")

                // The user whose token failed; without one, the id token of the previous session.
                if (user != null) {
                    // The user returned after its biometrics data is removed becomes the
                    // selection. The biometrics button state is not recomputed here.
                    val removedUser = userBehavior.deleteBiometricsData(user)
                    _uiState.update { it.copy(selectedUser = removedUser) }
                } else AuthenticatedUserJWT.idToken?.let { idToken ->
                    val removedUser = userBehavior.deleteBiometricsData(idToken)
                    _uiState.update { it.copy(selectedUser = removedUser) }
                }

                // Loading is cleared just before oauthAuthorization, which sets it to true again
                // at once.
                _uiState.update { it.copy(isLoading = false) }
                oauthAuthorization(fragment)
            }
        }
    }

    /**
     * The default user is read from the current selection when the call is made. The user's
     * stored refresh token is decrypted behind biometrics and logs in (loginWithStoredRefreshToken).
     */
    fun loginWithRefreshToken(fragment: Fragment, user: OAuthUser? = _uiState.value.selectedUser, isForAppLaunch: Boolean = false) = viewModelScope.launch {
        // Clearing the shared flag here stops showBiometricsIfAppLaunch from starting a second
        // launch-time login.
        if (isForAppLaunch) isAppLaunch = false

        _uiState.update {it.copy(isLoading = true)}

        // The default user was read from the selection when this function was called, so it can be
        // null if nothing is selected.
        loginWithStoredRefreshToken(fragment, user, isForAppLaunch)
    }

    fun deleteOAuthUser(selectedOAuthUser: OAuthUser) {
        viewModelScope.launch {
            userBehavior.deleteUser(selectedOAuthUser)

            // Users are matched by id. If the deleted user was the selected one, the selection and
            // the button state are cleared together, and fetchUsers then picks the first remaining
            // user.
            if (selectedOAuthUser.id == uiState.value.selectedUser?.id) {
                _uiState.update {
                    it.copy(selectedUser = null, biometricsButtonState = getBiometricsButtonState(null))
                }
            }

            fetchUsers()
        }
    }

    fun fetchUsers() = viewModelScope.launch {
        // Users come back in the order the repository returns them, and userList[0] below is the
        // first of that order.
        val foundDataFromRepo = userBehavior.getUsersByLastLoginDate()

        val userList = arrayListOf<OAuthUser>()

        // make sure username is present
        foundDataFromRepo.forEach { oAuthUser ->
            if (oAuthUser.username.isNullOrEmpty()) {
                Logger.tag(logTag).warn(
                    "Fetched a user with a null username for user selector. Skipping for presentation...\n\t$oAuthUser"
                )
            } else {
                userList.add(oAuthUser)
            }
        }

        // A user is picked automatically only when none is selected, so an existing choice
        // survives a reload.
        if (uiState.value.selectedUser == null && userList.isNotEmpty()) {
            // only set when there is no selected user
            setSelectedUser(userList[0])
        }

        // The login button text is derived from the filtered list, so it tracks how many
        // presentable users there are.
        _uiState.update { it.copy(userList = userList, loginButtonStringId = userBehavior.getLoginButtonText(userList)) }

    }

    /**
     * Returning through a deep link ends the spinner that oauthAuthorization started.
     */
    fun onAppRedirectViaDeepLink() {
        _uiState.update {
            it.copy(isLoading = false)
        }
    }

    /** OAUTH */
    fun oauthAuthorization(fragment: Fragment, passUsernameHint: Boolean = true) {
        Logger.tag(logTag).debug("OAuth authentication call")

        // Loading is set at once, before the session coroutine starts, so the spinner appears
        // without waiting for it.
        _uiState.update {
            it.copy(
                isLoading = true
            )
        }

        viewModelScope.launch {
            oauthAuthorizationSession(fragment, passUsernameHint)
        }
    }

    private fun saveRefreshToken(
        fragment: Fragment,
        refreshToken: String?,
        onSaved: (() -> Unit)? = null
    ) = viewModelScope.launch {
        // Passes this view model and the fragment to the session helper. onSaved is the step that
        // continues the flow afterwards.
        saveRefreshTokenSession(refreshToken, this@PreLoginViewModel, fragment, onSaved)
    }

    //region oauth session

    /** Utility */
    internal fun isTablet(context: Context) = context.resources.configuration.smallestScreenWidthDp >= 600
    /**
     * Device capability is checked first. With no biometrics the result is GONE whatever the
     * token; with biometrics, a null or "" token gives DISABLED and a non-empty token gives
     * ENABLED.
     */
    internal fun getBiometricsButtonState(encryptedRefreshToken: String?): BiometricsDynamicComponentState = when {
        !biometricAuthenticator.canDeviceUseBiometrics() -> BiometricsDynamicComponentState.GONE
        !encryptedRefreshToken.isNullOrEmpty() -> BiometricsDynamicComponentState.ENABLED
        else -> BiometricsDynamicComponentState.DISABLED
    }


    /**
     * Tokens are stored in AuthenticatedUserJWT before any branch runs, because
     * biometricsEnrollmentFinished later reads them from there.
     */
    private suspend fun onOAuthSuccess(fragment: Fragment, token: Token) {
        setAuthenticatedToken(token)

        token.idToken?.let { idToken ->
            if (token.refreshToken != null) {
                // The rotation is given a lambda that encrypts the new refresh token behind
                // biometrics. encryptToken returns null when encryption fails.
                userBehavior.rotateRefreshToken(idToken) { encryptToken(fragment, token.refreshToken!!) }
            }

            // If enrollment is offered, the user is marked as offered and the enrollment UI is
            // shown instead of logging in. The login then happens in biometricsEnrollmentFinished.
            if (shouldShowEnrollmentPostOauth(idToken)) {
                userBehavior.setBiometricsOffered(idToken)
                _uiState.update {
                    it.copy(
                        showBiometricsEnrollment = true
                    )
                }
            } else if (reEnrollInBiometrics) {
                reEnrollInBiometrics = false
                // Re-enrollment saves the new refresh token first, and the Ardent login runs only
                // in the onSaved callback.
                saveRefreshToken(fragment, token.refreshToken) {
                    loginToArdent(fragment.requireContext(), token.accessToken)
                }
            } else {
                loginToArdent(fragment.requireContext(), token.accessToken)
            }
        } ?: run {
            // Without an id token there is no user to attach biometrics to, so that logic is
            // skipped and login goes ahead.
            Logger.tag(logTag).info("idToken is null, bypassing biometrics logic. Proceeding with login")
            loginToArdent(fragment.requireContext(), token.accessToken)
        }
    }

    private suspend fun encryptToken(fragment: Fragment, token:String) : String? {
        // Only Success yields the encrypted string; any other result is logged, reported and
        // turned into null.
        return when (val encryptString =
            biometricAuthenticator.encryptAuthenticationData(fragment, token, true)) {
            is BiometricAuthResult.Success -> {
                encryptString.data
            }
            else -> {
                Logger.tag(logTag).info("Failed to rotate refresh token: $encryptString")
                Bugsnag.notify(Exception("Failed to encrypt data during token rotation: $encryptString"))
                null
            }
        }
    }

    /**
     * Overwrites the shared token holder on every success. The logs record only whether each token
     * is present.
     */
    private fun setAuthenticatedToken(token: Token) {
        AuthenticatedUserJWT.accessToken = token.accessToken
        AuthenticatedUserJWT.refreshToken = token.refreshToken
        AuthenticatedUserJWT.idToken = token.idToken
        Logger.tag(logTag).debug("ID token present: ${AuthenticatedUserJWT.idToken != null}")
        Logger.tag(logTag).debug("Access token present: ${AuthenticatedUserJWT.accessToken != null}")
        Logger.tag(logTag).debug("Refresh token present: ${AuthenticatedUserJWT.refreshToken != null}")
        Logger.tag(logTag).debug("Sub token: ${AuthenticatedUserJWT.getSubToken()}")
    }

    private suspend fun shouldShowEnrollmentPostOauth(idToken: String): Boolean {
        // Before the enrollment check flag is set, storage decides; after it is set, the result is
        // always true.
        val showEnrollment = when (!isBiometricsEnrollmentChecked) {
            true -> userBehavior.isBiometricsOfferingRequired(idToken)
            else -> true
        }

        Logger.tag(logTag).debug("\tDisplay biometrics enrollment: $showEnrollment")
        return showEnrollment
    }

    fun onBiometricsEnrollmentChecked(isBiometricsEnrollmentChecked: Boolean) {
        this.isBiometricsEnrollmentChecked = isBiometricsEnrollmentChecked
    }

    /**
     * The user and the button state change in one update, so the two never disagree in the UI
     * state.
     */
    fun setSelectedUser(user: OAuthUser?) {
        _uiState.update {
            it.copy(
                selectedUser = user,
                biometricsButtonState = getBiometricsButtonState(user?.encryptedRefreshToken)
            )
        }
    }

    fun showBiometricsIfAppLaunch(fragment: Fragment) = viewModelScope.launch {
        // The flag is read and cleared before the first suspension, so a second call that arrives
        // later finds it false and returns.
        if (!isAppLaunch) return@launch
        isAppLaunch = false

        // If no user qualifies for a launch login, nothing happens and the screen stays as it is.
        userBehavior.getUserForBiometricsLoginOnAppLaunch()?.let { user ->
            Logger.tag(logTag).info("Logging in with refresh token for user $user")
            loginWithRefreshToken(fragment, user, true)
        }
    }

    fun biometricsEnrollmentFinished(enrollmentSuccessful: Boolean, fragment: Fragment) {
        Logger.tag(logTag).debug("User finished enrollment.")

        // Logs in with the access token already stored in AuthenticatedUserJWT.
        val loginWithAccessToken = {
            loginToArdent(
                fragment.requireContext(),
                AuthenticatedUserJWT.accessToken
            )
        }

        // On success, enrollment is hidden and login starts only after the token save finishes. On
        // failure, both happen at once.
        if (enrollmentSuccessful) {
            saveRefreshToken(fragment, AuthenticatedUserJWT.refreshToken) {
                _uiState.update { it.copy(showBiometricsEnrollment = false) }
                loginWithAccessToken()
            }
        } else {
            _uiState.update { it.copy(showBiometricsEnrollment = false) }
            loginWithAccessToken()
        }
    }

    /** Login to Ardent */
    private fun loginToArdent(context: Context, accessToken: String?) = viewModelScope.launch {
        // Delegates to loginToArdentSession, passing the access token as it is, which may be null.
        loginToArdentSession(accessToken, context)
    }

    /**
     * Builds a web authentication client from the shared OIDC client. The local tokens are cleared
     * only after the browser logout succeeds; on error they stay in AuthenticatedUserJWT.
     */
    internal suspend fun signOutOfOktaSession(context: Context, idToken: String) {
        val oidcWebAuth = CredentialBootstrap.oidcClient.createWebAuthenticationClient()
        when (val signOutResult = oidcWebAuth.logoutOfBrowser(context, "com.example.mobile.production:/logout", idToken)) {
            is OidcClientResult.Error -> {
                Logger.tag(logTag).error(signOutResult.exception, "Failed to logout.")
                Bugsnag.notify(signOutResult.exception)
            }

            is OidcClientResult.Success -> {
                Logger.tag(logTag).debug("Logout success.")
                AuthenticatedUserJWT.logout()
            }
        }
    }

    // endregion

    internal fun convertCustomSignOptionsToJSONObject(): JSONObject? {
        return try {
            val extraParams: String =
                "null".trimStart('{').trimEnd('}')
                    .split(", ").joinToString(",", "{", "}") {
                        // Each entry is split at "=" into a key and a value. A value that parses
                        // as a number stays bare and any other value is quoted, so "limit=5"
                        // becomes "limit":5 and "mode=x" becomes "mode":"x".
                        val (key, value) = it.split("=")
                        // Strings should be inserted with quotes
                        val newValue = if (value.toDoubleOrNull() == null) {
                            "\"$value\""
                        } else {
                            value
                        }
                        "\"$key\":$newValue"
                    }
            JSONObject(extraParams.toString())
        } catch (e: Exception) {
            // Any failure while building or parsing the string is reported, and the caller
            // receives null.
            Bugsnag.notify(e)
            null
        }
    }

    private fun fetchSystemNotification() {
        Logger.tag(logTag).debug("Fetching System Notification.")
        viewModelScope.launch {

            // An error is logged and reported through the injected wrapper. Success puts the
            // message into the UI state for the screen to show.
            when (val notificationResult = systemNotificationWS.getSystemNotification()) {
                is SystemNotificationResult.Error -> {
                    Logger.tag(logTag).error(notificationResult.e, "\tGET System notification failed")
                    bugsnagWrapper.notify(notificationResult.e)
                }
                is SystemNotificationResult.Success -> {
                    Logger.tag(logTag).debug("\tSystem Notification Success.")
                    _uiState.update { it.copy(systemNotificationMsg = notificationResult.notificationMsg) }
                }
            }

        }
    }

    /**
     * If the token has no id token, nothing happens here. An invalid id token turns loading off
     * and shows the generic login error.
     */
    internal suspend fun verifyTokenOnAuthSuccess(fragment: Fragment, token: Token) {
        token.idToken?.let { idToken ->
            val isValid = jwtDTO.isIdTokenValid(idToken)
            if (isValid) {
                onOAuthSuccess(fragment, token)
            } else {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        errorMsg = UIMessage.Resource(R.string._t_mob_android_login_generic_error)
                    )
                }
            }
        }
    }

    class PreLoginViewModelFactory internal constructor(
        private val sdkUtils: SdkUtils,
        private val assetManager: AssetManager,
        private val inboundSSOUserDataSource: InboundSSOUserBehavior,
        private val biometricAuthenticator: BiometricAuthenticator
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is not checked, and the view model is cast to T unchecked. The notification
         * service and the bug reporter take their defaults.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PreLoginViewModel(
                sdkUtils,
                assetManager,
                jwtDTO = JwtDTO("null", "null"),
                userBehavior = inboundSSOUserDataSource,
                biometricAuthenticator = biometricAuthenticator
            ) as T
        }
    }

    fun onFooterLinkClicked(footerLinkModel: FooterLinkModel) {
        // Only URL links do anything. The link target chooses where the SDK opens the page: inside
        // the app UI, over a browser with success and cancel redirect URIs (both null when
        // linkRedirectUri is absent), or in an external browser.
        when(footerLinkModel.linkType) {
            LinkType.URL -> {
                when(footerLinkModel.target) {
                    LinkTarget.SELF -> sdkUtils.presentUrl(footerLinkModel.link, WebNavigationTarget.UUX)
                    LinkTarget.POPUP -> sdkUtils.presentUrl(footerLinkModel.link, WebNavigationTarget.OVER_BROWSER, BrowserConfig(footerLinkModel.linkRedirectUri?.successUri, footerLinkModel.linkRedirectUri?.cancelUri))
                    LinkTarget.BROWSER -> sdkUtils.presentUrl(footerLinkModel.link, WebNavigationTarget.EXTERNAL_BROWSER)
                }
            }
            else -> Unit
        }
    }

    /**
     * A plain-text error from outside the view model also stops the spinner, so the user can act
     * again.
     */
    fun receivedUiErrorMessage(msg: String) {
        _uiState.update {
            it.copy(errorMsg = UIMessage.Text(msgString = msg), isLoading = false)
        }
    }
}
