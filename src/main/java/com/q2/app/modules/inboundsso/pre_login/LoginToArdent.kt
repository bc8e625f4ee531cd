/*
 * Exchanges an external JWT for a Q2 session token on behalf of PreLoginViewModel, sending phone
 * or tablet as the device type in the request body. Success publishes the token through _q2Token.
 * Failure tears down the Okta session, reports the error to Bugsnag, and turns off the spinner
 * with a generic error message.
 */
package com.q2.app.modules.inboundsso.pre_login

import android.content.Context
import com.bugsnag.android.Bugsnag
import com.q2.app.modules.authentication.morannon.utils.UIMessage
import com.q2.app.modules.inboundsso.R
import com.q2.app.modules.inboundsso.data.AuthenticatedUserJWT
import com.q2.app.modules.inboundsso.data.oauth_user_storage.AuthenticateUserResult
import com.q2.app.ws.models.AuthenticateExternalUserRequestEntity
import com.q2.app.ws.models.DeviceType
import kotlinx.coroutines.flow.update

/**
 * Precondition: jwt must be non-null, otherwise require throws IllegalArgumentException before any
 * request is built.
 */
internal suspend fun PreLoginViewModel.loginToArdentSession(jwt: String?, context: Context) {
    require(jwt != null)
    val deviceType = if (isTablet(context)) DeviceType.TABLET else DeviceType.PHONE
    val bodyObject = AuthenticateExternalUserRequestEntity(deviceType.toString())
    // The caller's jwt and the stored Okta ID token, which may be null, are both passed to
    // loginUserToQ2.
    when (val result = userBehavior.loginUserToQ2(bodyObject, jwt, AuthenticatedUserJWT.idToken)) {
        is AuthenticateUserResult.Failed -> {
            // A failed login also ends the Okta session that produced the ID token
            AuthenticatedUserJWT.idToken?.let { idToken ->
                signOutOfOktaSession(context, idToken)
                AuthenticatedUserJWT.logout()
            }
            // Reporting and the UI error still happen when there was no ID token to sign out with.
            Bugsnag.notify(result.error)
            _uiState.update {
                it.copy(
                    isLoading = false,
                    errorMsg = UIMessage.Resource(R.string._t_mob_android_login_generic_error)
                )
            }
        }
        is AuthenticateUserResult.Success -> {
            // Success does not touch uiState, so isLoading is not reset here.
            _q2Token.postValue(result.q2Token)
        }
    }
}
