/*
 * Handles an OAuth token login response by saving the ID token in the shared credentials holder
 * and installing the Q2 token on the service builder. It then announces LOGGING_IN without a
 * loading indicator. Last, it posts an empty logon-user request whose reply is handled
 * asynchronously by a Q2LoginResponseManager tied to the main activity.
 */
package com.q2.app.core.controllers.authentication.response_handlers

import com.q2.app.core.events.ObserverBus
import com.q2.app.core.events.login.LoginEvent
import com.q2.app.core.managers.login.Q2LoginResponseManager
import com.q2.app.core.managers.login.response.ExternalLoginResponseBehavior
import com.q2.app.core.ui.MainActivity
import com.q2.app.core.utils.login.UserCredentialsHolder
import com.q2.app.ws.ServiceBuilder
import com.q2.app.ws.ServiceCallsV2
import com.q2.app.ws.models.EmptyLoginUserEntity
import com.q2.sdk_interfaces.authentication.LoginResponse
import logging.Logger

/**
 * An authentication handler for an ID Token Response
 */
internal class IDTokenResponseHandler : LoginResponseHandler {
    override fun authenticate(loginResponse: LoginResponse) {
        // Any other response type throws IllegalArgumentException here. This check also
        // smart-casts the response, so its idToken and q2Token can be read below.
        require(loginResponse is LoginResponse.OAuthTokenResponse)

        UserCredentialsHolder.getInstance().idToken = loginResponse.idToken

        Logger.log("Authenticating with OAuthTokenResponse.")

        ServiceBuilder.setQ2Token(loginResponse.q2Token)

        ObserverBus.getInstance().postToDefault(LoginEvent(LoginEvent.LoginAction.LOGGING_IN).apply {
            showLoading = false
        })
        // The call is enqueued, so it returns at once. The manager gets the static MainActivity
        // instance and the main service's base URL as a string.
        val call = ServiceBuilder.getMainService().create(ServiceCallsV2::class.java)
            .postEmptyLogonUser(EmptyLoginUserEntity())
        call.enqueue(
            Q2LoginResponseManager(
                MainActivity.mInstance,
                ExternalLoginResponseBehavior(MainActivity.mInstance),
                ServiceBuilder.getMainService().baseUrl().toString()
            )
        )
    }
}
