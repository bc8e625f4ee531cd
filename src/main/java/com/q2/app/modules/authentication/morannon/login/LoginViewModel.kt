/*
 * Drives the native login form by keeping every field in one `LoginUiState` snapshot. Views read
 * it through `uiState` and change it only through the `on…` setters and the login calls. Creation
 * loads the last user to log in and sets the biometrics button for them. It also sends the
 * pre-logon call and fetches the maintenance flag and system notification, each on its own.
 * `login()` either publishes `loginResponse` right away or parks its result in `pendingLogin`
 * until `biometricsEnrollmentFinished` runs. `loginWithBiometrics` works only for the `savedUser`
 * found at creation.
 */
package com.q2.app.modules.authentication.morannon.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.q2.app.modules.authentication.morannon.MorannonModule
import com.q2.app.modules.authentication.morannon.biometrics.BiometricAuthenticator
import com.q2.app.modules.authentication.morannon.biometrics.BiometricAuthenticator.BiometricAuthResult
import com.q2.app.modules.authentication.morannon.components.BiometricsDynamicComponentState
import com.q2.app.modules.authentication.morannon.data.repositories.AuthDataResult
import com.q2.app.modules.authentication.morannon.data.repositories.Q2AuthRepository
import com.q2.app.modules.authentication.morannon.data.repositories.Q2AuthResult
import com.q2.app.modules.authentication.morannon.domain.models.AuthType
import com.q2.app.modules.authentication.morannon.domain.models.User
import com.q2.app.modules.authentication.morannon.service.PreLogonUserWebService
import com.q2.app.modules.authentication.morannon.service.SystemNotificationResult
import com.q2.app.modules.authentication.morannon.service.SystemNotificationWebService
import com.q2.app.modules.authentication.morannon.utils.UIMessage
import com.q2.sdk_interfaces.Q2ConfigResponseCallback
import com.q2.sdk_interfaces.authentication.LoginResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Date

/**
 * Each change replaces the whole snapshot through `copy` inside `update`, so fields set by
 * different coroutines are not lost.
 */
data class LoginUiState(
    val loginId: String = "",
    val password: String = "",
    val saveLoginId: Boolean = false,
    val enableBiometrics: Boolean = false,
    val biometricsButtonState: BiometricsDynamicComponentState = BiometricsDynamicComponentState.GONE,
    val isLoading: Boolean = false,
    val errorMsg: UIMessage? = null,
    val isSystemInMaintenance: Boolean = false,
    val showBiometricsEnrollment: Boolean = false,
    val systemNotificationMsg: String? = null,
)

/**
 * The native login form: password login through Q2AuthRepository, the login ID kept in
 * UserRepository when "Save login ID" is ticked, biometric enrolment after a password login when
 * "Enable biometrics" is, and biometric login with the password stored for the saved user.
 */
class LoginViewModel internal constructor(
    private val module: MorannonModule,
    private val authRepository: Q2AuthRepository,
    private val biometricAuthenticator: BiometricAuthenticator,
    private val preLogonUserWebService: PreLogonUserWebService = PreLogonUserWebService(),
    private val systemNotificationWebService: SystemNotificationWebService = SystemNotificationWebService(),
) : ViewModel() {
    /**
     * All user records read and written here go through this shared repository of the module.
     */
    private val userRepository = module.userRepository
    /**
     * The user who fills the form, set in `init` and re-read after a refused biometric login;
     * while it is null `loginWithBiometrics` does nothing.
     */
    private var savedUser: User? = null
    /**
     * Holds a password login's result between `login()` and `biometricsEnrollmentFinished`, which
     * returns at once while it is null.
     */
    private var pendingLogin: Q2AuthResult.Success? = null

    private val _uiState = MutableStateFlow(LoginUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Starts null and is set only by `onLoginSuccess`, so a non-null value means a login finished.
     */
    private val _loginResponse = MutableLiveData<LoginResponse?>(null)
    val loginResponse: LiveData<LoginResponse?> get() = _loginResponse

    init {
        checkSystemMaintenance()
        viewModelScope.launch {
            // The user who logged in last fills the form; the pre-logon call names them (or null).
            savedUser = userRepository.getUsers().maxByOrNull { it.lastLoginDate ?: Date(0) }
            // A found user prefills the ID and starts with the box ticked, so the next login keeps
            // that user saved.
            savedUser?.let { user -> _uiState.update { it.copy(loginId = user.username, saveLoginId = true) } }
            // Runs after `savedUser` is set so the button matches that user, or no user.
            _uiState.update { it.copy(biometricsButtonState = getBiometricsButtonState(savedUser)) }
            // Sends the prefilled username, or null when no user is stored.
            preLogonUserWebService.postPreLogonUser(savedUser?.username)
        }
        // The bank's system notification, if any; an error leaves the form without it.
        viewModelScope.launch {
            (systemNotificationWebService.getSystemNotification() as? SystemNotificationResult.Success)?.let { result ->
                _uiState.update { it.copy(systemNotificationMsg = result.notificationMsg) }
            }
        }
    }

    /** The maintenance dialog shows while the configuration's maintenance.SYSTEM_MAINTENANCE is true. */
    private fun checkSystemMaintenance() {
        // Failure and error content leave `isSystemInMaintenance` false; this callback can only
        // ever set it to true.
        module.sdkUtils.getQ2ConfigObject(object : Q2ConfigResponseCallback {
            override fun onFailure(exception: Throwable) {
            }

            override fun onReceivingErrorContent(errorContent: String?) {
            }

            override fun onReceivingQ2ConfigObject(config: JSONObject?) {
                // A null config, a missing `maintenance` object or a non-boolean flag all read as
                // false here, and `== true` turns the nullable chain into a plain test.
                if (config?.optJSONObject("maintenance")?.optBoolean("SYSTEM_MAINTENANCE", false) == true) {
                    _uiState.update { it.copy(isSystemInMaintenance = true) }
                }
            }
        })
    }

    /** GONE on a device that cannot use biometrics; ENABLED for a user with a stored password. */
    private fun getBiometricsButtonState(user: User?) = when {
        // Checked first, so an enrolled user on a device without usable biometrics still gets
        // GONE.
        !biometricAuthenticator.canDeviceUseBiometrics() -> BiometricsDynamicComponentState.GONE
        // `== true` also covers a null user, who falls through to DISABLED.
        user?.isEnrolledInBiometrics == true -> BiometricsDynamicComponentState.ENABLED
        else -> BiometricsDynamicComponentState.DISABLED
    }

    fun onLoginIdChange(loginId: String) = _uiState.update { it.copy(loginId = loginId) }

    fun onPasswordChange(password: String) = _uiState.update { it.copy(password = password) }

    fun onSaveLoginIdChecked(checked: Boolean) = _uiState.update { it.copy(saveLoginId = checked) }

    fun onEnableBiometricsChecked(checked: Boolean) = _uiState.update { it.copy(enableBiometrics = checked) }

    /** Password login; on success the login ID is saved or forgotten, then enrolment or the result. */
    fun login() = viewModelScope.launch {
        // Taken before the loading update so the request and the branches below use the values as
        // they were when login was pressed, even if the fields change during the call.
        val form = _uiState.value
        // Clears the previous error at the start of each attempt.
        _uiState.update { it.copy(isLoading = true, errorMsg = null) }
        when (val result = authRepository.login(form.loginId, form.password, AuthType.Standard)) {
            is Q2AuthResult.Error -> receivedUiErrorMessage(result.message)
            is Q2AuthResult.Success -> {
                // Unticking deletes the user, so the next start finds no one to prefill and shows
                // no biometrics for them.
                if (form.saveLoginId) userRepository.addUser(result.username, true) else userRepository.deleteUser(result.username)
                // The new date makes this user the one `init` picks next time.
                userRepository.updateLoginTime(result.username, Date(), AuthType.Standard)
                if (form.enableBiometrics) {
                    // The result waits here while the enrolment sheet is shown;
                    // `biometricsEnrollmentFinished` publishes it.
                    pendingLogin = result
                    _uiState.update { it.copy(showBiometricsEnrollment = true) }
                } else {
                    onLoginSuccess(result, form.password)
                }
            }
        }
    }

    /** After the enrolment sheet: the password is stored behind biometrics when the prompt agrees. */
    fun biometricsEnrollmentFinished(enroll: Boolean, fragment: Fragment) = viewModelScope.launch {
        // Without a parked password login there is nothing to enrol or publish.
        val result = pendingLogin ?: return@launch
        // The password comes from the current form field, which held the password just used to log
        // in.
        val password = _uiState.value.password
        if (enroll) {
            // A refused or cancelled prompt gives no `Success`, so nothing is enrolled, but the
            // login below still completes.
            val encrypted = biometricAuthenticator.encryptAuthenticationData(fragment, password)
            if (encrypted is BiometricAuthResult.Success) userRepository.addUserAndEnrollInBiometrics(result.username, encrypted.data)
        }
        // The sheet is hidden before the result is published.
        _uiState.update { it.copy(showBiometricsEnrollment = false) }
        onLoginSuccess(result, password)
    }

    /** The saved user's stored password, decrypted behind the prompt, logs them in. */
    fun loginWithBiometrics(fragment: Fragment) = viewModelScope.launch {
        // Returns before any loading state when no user was saved.
        val username = savedUser?.username ?: return@launch
        // A user without stored biometric data also returns without showing loading.
        val stored = userRepository.getAuthData(username, AuthType.Biometrics) as? AuthDataResult.Success ?: return@launch
        _uiState.update { it.copy(isLoading = true, errorMsg = null) }
        // A failed or cancelled prompt stops loading without an error message.
        val password = (biometricAuthenticator.decryptAuthenticationData(fragment, stored.authData) as? BiometricAuthResult.Success)?.data
            ?: return@launch _uiState.update { it.copy(isLoading = false) }
        when (val result = authRepository.login(username, password, AuthType.Biometrics)) {
            is Q2AuthResult.Error -> {
                // A refused stored password may have un-enrolled the user.
                savedUser = userRepository.getUsers().firstOrNull { it.username == username }
                _uiState.update { it.copy(biometricsButtonState = getBiometricsButtonState(savedUser)) }
                receivedUiErrorMessage(result.message)
            }
            is Q2AuthResult.Success -> {
                // Only the biometric path records its time here; the password path records it in
                // `login()`.
                userRepository.updateLoginTime(username, Date(), AuthType.Biometrics)
                onLoginSuccess(result, password)
            }
        }
    }

    private fun onLoginSuccess(result: Q2AuthResult.Success, password: String) {
        // The module's signed-in name and password are set before the response is posted, so
        // observers of `loginResponse` find them already set.
        module.signedInUsername = result.username
        module.signedInPassword = password
        // `value` is set directly, which needs the main thread; the callers run in
        // `viewModelScope`, whose dispatcher is the main one.
        _loginResponse.value = LoginResponse.LogonUserBodyResponse(
            result.responseBody, result.status, result.errorReturnCode, result.q2Token, result.setCookies, result.username
        )
    }

    /** Shows the given text and stops the loading state in a single update. */
    fun receivedUiErrorMessage(msg: String) {
        // One update, so the error never shows while the loading state is still on.
        _uiState.update { it.copy(errorMsg = UIMessage.Text(msg), isLoading = false) }
    }
}
