package com.q2.app.modules.inboundsso.pre_login

import androidx.fragment.app.n_2
import com.okta.authfoundation.client.q_2
import com.okta.authfoundation.credential.g_2
import com.okta.authfoundationbootstrap.a_2
import com.okta.webauthenticationui.i_2
import com.q2.app.modules.authentication.morannon.utils.UIMessage
import com.q2.app.modules.inboundsso.R
import kotlinx.coroutines.flow.update

internal suspend fun PreLoginViewModel.oauthAuthorization(fragment: n_2, passUsernameHint: Boolean) {
    val additionalParameters = mutableMapOf<String, String>()
    // login_hint is added only when a user is selected and has a username.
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

    val signIn = i_2.a_2.b(i_2.f, a_2.a.e(), null, 1, null)
    when (
        val result = signIn.d(
            fragment.requireContext(),
            "com.example.mobile.production:/callback",
            additionalParameters
        )
    ) {
        is q_2.a_2<*> -> {
            db.a_2.a.i(logTag).e(result.a(), "\tOAuth login failed. ${result.a()}")
            _uiState.update {
                val resource = UIMessage.Resource(R.string._t_mob_android_login_generic_error)
                // Every failure is reported, including a cancelled flow that shows no message.
                bugsnagWrapper.notify(result.a())
                // A cancelled browser flow is not reported to the user as an error
                it.copy(isLoading = false, errorMessage = if (result.a() !is i_2.b_2) resource else null)
            }
        }
        is q_2.b_2<g_2> -> {
            // A null value here ends the call without updating uiState.
            val token = result.a().e() ?: return
            // A failed validation clears the selected user and reloads the list, but verification
            // still proceeds.
            if (!userBehavior.validateUser(token)) {
                _uiState.update {
                    it.copy(biometricsButtonState = getBiometricsButtonState(null), selectedUser = null)
                }
                fetchUsers()
            }
            verifyTokenOnAuthSuccess(fragment, result.a())
        }
    }
}
