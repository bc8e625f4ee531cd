/*
 * Runs the Okta browser sign-in for PreLoginViewModel and hands a successful token set to
 * verifyTokenOnAuthSuccess. Extra authorize parameters are gathered first, optionally including a
 * login_hint taken from the selected user's username. A failed or cancelled flow only updates
 * uiState and reports through bugsnagWrapper. On success, a user that userBehavior does not
 * validate is cleared from the selection and the user list is fetched again before verification
 * proceeds.
 */
package com.q2.app.modules.inboundsso.pre_login

import androidx.fragment.app.Fragment
import com.okta.authfoundation.client.OidcClientResult
import com.okta.authfoundation.credential.Token
import com.okta.authfoundationbootstrap.CredentialBootstrap
import com.okta.webauthenticationui.WebAuthenticationClient
import com.okta.webauthenticationui.WebAuthenticationClient.Companion.createWebAuthenticationClient
import com.q2.app.modules.authentication.morannon.utils.UIMessage
import com.q2.app.modules.inboundsso.R
import kotlinx.coroutines.flow.update

internal suspend fun PreLoginViewModel.oauthAuthorizationSession(fragment: Fragment, passUsernameHint: Boolean) {
    // Extra query parameters for the authorize request; the map stays empty when no hint is wanted
    // or the selected user has no username.
    val additionalParameters = mutableMapOf<String, String>()
    if (passUsernameHint) {
        uiState.value.selectedUser?.username?.let { additionalParameters["login_hint"] = it }
    }

    if (!"null".equals("null", ignoreCase = true)) {
        val jsonObject = convertCustomSignOptionsToJSONObject()
        if (jsonObject != null) {
            val iter: Iterator<String>? = jsonObject.keys()
            if (iter != null) {
                while (iter.hasNext()) {
                    val key = iter.next()
                    additionalParameters[key] = jsonObject.getString(key)
                }
            }
        }
    }

    val signIn = CredentialBootstrap.oidcClient.createWebAuthenticationClient()
    // login suspends until the browser flow returns to the given callback URI.
    when (
        val result = signIn.login(
            fragment.requireContext(),
            "com.example.mobile.production:/callback",
            additionalParameters
        )
    ) {
        is OidcClientResult.Error<*> -> {
            logging.Logger.tag(logTag).error(result.exception, "\tOAuth login failed. ${result.exception}")
            _uiState.update {
                val resource = UIMessage.Resource(R.string._t_mob_android_login_generic_error)
                // Every error goes to bugsnagWrapper, cancellations included; only the user-facing
                // message depends on the exception type.
                bugsnagWrapper.notify(result.exception)
                // A cancelled browser flow is not reported to the user as an error
                it.copy(isLoading = false, errorMsg = if (result.exception !is WebAuthenticationClient.FlowCancelledException) resource else null)
            }
        }
        is OidcClientResult.Success<Token> -> {
            // Without an ID token the function returns silently and leaves uiState as it was.
            val token = result.result.idToken ?: return
            // An unvalidated user resets the selection and the biometrics button and reloads
            // users, but verification below still runs.
            if (!userBehavior.validateUser(token)) {
                _uiState.update {
                    it.copy(biometricsButtonState = getBiometricsButtonState(null), selectedUser = null)
                }
                fetchUsers()
            }
            verifyTokenOnAuthSuccess(fragment, result.result)
        }
    }
}
