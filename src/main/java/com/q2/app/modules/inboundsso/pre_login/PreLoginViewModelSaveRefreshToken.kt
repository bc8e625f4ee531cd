/*
 * Encrypts a refresh token with biometrics during pre-login and enrolls the user in biometric log
 * in with the encrypted result. saveRefreshTokenSession builds a one-shot helper that holds the
 * token, view model, fragment and optional callback, then runs its suspend save routine. That
 * routine checks the token, asks the view model's biometric authenticator to encrypt it using the
 * fragment, and maps each outcome onto the view model's shared state. Failures set errorMsg in
 * _uiState, and a need for system enrollment posts to _showSystemBiometricsEnrollment.
 */
package com.q2.app.modules.inboundsso.pre_login

import androidx.fragment.app.Fragment

import com.bugsnag.android.Bugsnag
import com.q2.app.modules.authentication.morannon.biometrics.BiometricAuthenticator
import com.q2.app.modules.authentication.morannon.utils.UIMessage
import com.q2.app.modules.inboundsso.R
import com.q2.app.modules.inboundsso.data.AuthenticatedUserJWT

import logging.Logger

import kotlinx.coroutines.flow.update

/**
 * Encrypts the refresh token as user biometrics data and enrolls the user in biometrics log in.
 */
private class PreLoginViewModelSaveRefreshToken(private val refreshToken: String?,
                                                private val model: PreLoginViewModel,
                                                private val fragment: Fragment,
                                                private val onPostSaved: (() -> Unit)?) {
    /**
     * Every result except Success ends with an error or an enrollment request, so onPostSaved runs
     * only after a successful encryption whose data was saved.
     */
    suspend fun saveRefreshToken() {
        // isNullOrEmpty rejects both null and "", so encryption is never attempted without a
        // token; the case is logged, reported to Bugsnag and shown as the generic unexpected-error
        // message.
        if (refreshToken.isNullOrEmpty()) {
            Logger.tag(model.logTag).debug("Refresh Token required for biometrics enrollment")
            Bugsnag.notify(NullPointerException("Refresh Token required for biometrics enrollment"))
            model._uiState.update {
                it.copy(errorMsg = UIMessage.Resource(R.string._t_mob_android_login_biometrics_prompt_unexpected_error))
            }
            // Returning here skips both encryption and onPostSaved.
            return@saveRefreshToken
        }

        //create biometrics
        when (val authResult = model.biometricAuthenticator.encryptAuthenticationData(fragment, refreshToken)) {
            is BiometricAuthenticator.BiometricAuthResult.Success -> {
                // The id token is read only after encryption succeeds; if it is null, the
                // encrypted data is not enrolled and the callback is skipped.
                AuthenticatedUserJWT.idToken?.let { idToken ->
                    Logger.tag(model.logTag).debug("Biometrics saved successfully")
                    model.userBehavior.enrollUserInBiometrics(idToken, authResult.data)
                } ?: run {
                    Logger.tag(model.logTag).error("Unable to save Biometrics data, idToken is null")
                    model._uiState.update {
                        it.copy(errorMsg = UIMessage.Resource(R.string._t_mob_android_login_biometrics_prompt_unexpected_error))
                    }
                    return@saveRefreshToken
                }
            }
            is BiometricAuthenticator.BiometricAuthResult.ErrorBiometricCapability -> {
                Logger.tag(model.logTag).warn("saveRefreshToken() - Biometric Capability Error.")
                model._uiState.update {
                    it.copy(errorMsg = UIMessage.Resource(R.string._t_mob_android_login_biometrics_prompt_unexpected_error))
                }
                return@saveRefreshToken
            }
            BiometricAuthenticator.BiometricAuthResult.ErrorSystemEnrollmentRequired -> {
                Logger.tag(model.logTag).debug("saveRefreshToken() - System Enrollment Required.")
                // This signals the UI through a separate observable instead of errorMsg, so no
                // error text is shown for this outcome.
                model._showSystemBiometricsEnrollment.postValue(true)
                return@saveRefreshToken
            }
            else -> {
                // Any other result is shown as an unexpected error
                model._uiState.update {
                    it.copy(errorMsg = UIMessage.Resource(R.string._t_mob_android_login_biometrics_prompt_unexpected_error))
                }
                return@saveRefreshToken
            }
        }

        // Reached only from the Success branch with an id token, since every other path returns
        // first.
        onPostSaved?.invoke()
    }

}

/**
 * A new helper is created for each call, so no state carries over between saves.
 */
internal suspend fun saveRefreshTokenSession(
    refreshToken: String?,
    model: PreLoginViewModel,
    fragment: Fragment,
    onPostSaved: (() -> Unit)?
) = PreLoginViewModelSaveRefreshToken(refreshToken, model, fragment, onPostSaved).saveRefreshToken()
