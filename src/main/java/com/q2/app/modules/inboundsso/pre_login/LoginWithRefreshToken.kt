/*
 * Unlocks a saved user's encrypted refresh token behind a biometric prompt and, on success,
 * continues into the refresh-token login. If the user has no stored token, it falls back to the
 * browser-based OAuth authorization flow; a manual attempt that needs MOB re-enrollment falls back
 * the same way. isLoginOnStartFlow separates the automatic launch-time attempt from a manual one:
 * it decides whether the username is recorded and whether re-enrollment opens OAuth at once. Each
 * biometric failure maps to its own signal: posted values, uiState fields, the
 * reEnrollInBiometrics flag or Bugsnag.
 */
package com.q2.app.modules.inboundsso.pre_login

import androidx.fragment.app.Fragment
import com.bugsnag.android.Bugsnag
import com.q2.app.modules.authentication.morannon.biometrics.BiometricAuthenticator.BiometricAuthResult
import com.q2.app.modules.inboundsso.data.AuthenticatedUserJWT
import com.q2.app.modules.inboundsso.data.oauth_user_storage.OAuthUser
import logging.Logger
import kotlinx.coroutines.flow.update

internal suspend fun PreLoginViewModel.loginWithStoredRefreshToken(
    fragment: Fragment,
    user: OAuthUser?,
    isLoginOnStartFlow: Boolean
) {
    // A null user and a user without an encrypted token both take the run fallback below.
    user?.encryptedRefreshToken?.let { encryptedRefreshToken ->
        val result = biometricAuthenticator.decryptAuthenticationData(fragment, encryptedRefreshToken)
        // The prompt is over: the branches that go on to log in show the spinner again.
        _uiState.update { it.copy(isLoading = false) }
        // isLoading has already been cleared for every outcome below, including ErrorBioPrompt,
        // which only logs.
        when (result) {
            is BiometricAuthResult.Success -> {
                Logger.tag(logTag).debug("decrypted refresh token")
                // Only the manual path records the username in AuthenticatedUserJWT.
                if (!isLoginOnStartFlow) AuthenticatedUserJWT.username = user.username
                // result.data holds the decrypted refresh token and is passed on together with the
                // user it belongs to.
                loginWithRefreshToken(fragment, result.data, user)
            }
            is BiometricAuthResult.ErrorBiometricCapability -> {
                Logger.tag(logTag).info("getRefreshToken() - Biometrics Capability Error ${result.capability}")
                // The same message is posted to _showDialogError and also stored in
                // uiState.errorDialogMessage.
                _showDialogError.postValue(result.errMsg)
                _uiState.update { it.copy(isLoading = false, errorDialogMessage = result.errMsg) }
            }
            BiometricAuthResult.ErrorMOBEnrollmentRequired -> {
                Logger.tag(logTag).debug("PreLoginViewModel: MobEnrollmentRequired")
                // Marks that biometrics must be set up again, then strips the stored biometric
                // data from the user and makes the returned copy the selected user.
                reEnrollInBiometrics = true

                val updatedUser = userBehavior.deleteBiometricsData(user)
                _uiState.update { it.copy(selectedUser = updatedUser) }
                // On the launch-time flow nothing further starts here; only a manual attempt
                // proceeds into OAuth.
                if (!isLoginOnStartFlow) {
                    oauthAuthorization(fragment)
                }
            }
            BiometricAuthResult.ErrorSystemEnrollmentRequired -> {
                // Only a flag is posted; showing system enrollment is left to whoever observes it.
                _showSystemBiometricsEnrollment.postValue(true)
            }
            is BiometricAuthResult.ErrorUnknown -> {
                Logger.tag(logTag).error(result.e)
                Bugsnag.notify(result.e)
            }
            is BiometricAuthResult.ErrorBioPrompt -> {
                Logger.tag(logTag).debug("getRefreshToken() - ErrorBioPrompt: $result")
            }
        }
        // The explicit Unit keeps the let result non-null, so the elvis fallback runs only when no
        // encrypted token exists, never because of a branch's value.
        Unit
    } ?: run {
        Logger.tag(logTag).info("Refresh Token is null. login authorization flow.")
        oauthAuthorization(fragment)
    }
}
