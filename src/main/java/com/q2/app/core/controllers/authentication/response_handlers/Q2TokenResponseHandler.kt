/*
 * Logs in with an existing Q2 token. The token is installed in ServiceBuilder, a LOGGING_IN event
 * is posted with the loading indicator turned off, and an empty LogonUser request is then
 * enqueued. The request is asynchronous, so authenticate returns before login finishes. Its result
 * is handled by Q2LoginResponseManager using ExternalLoginResponseBehavior.
 */
package com.q2.app.core.controllers.authentication.response_handlers

import com.q2.app.core.events.ObserverBus
import com.q2.app.core.events.login.LoginEvent
import com.q2.app.core.managers.login.Q2LoginResponseManager
import com.q2.app.core.managers.login.response.ExternalLoginResponseBehavior
import com.q2.app.core.ui.MainActivity
import com.q2.app.ws.ServiceBuilder
import com.q2.app.ws.ServiceCallsV2
import com.q2.app.ws.models.EmptyLoginUserEntity
import com.q2.sdk_interfaces.authentication.LoginResponse
import logging.Logger

/**
 * An authentication handler for a Q2 Token
 */
internal class Q2TokenResponseHandler : LoginResponseHandler {
    override fun authenticate(response: LoginResponse) {
        // Only Q2TokenResponse is accepted; any other type throws IllegalArgumentException.
        require(response is LoginResponse.Q2TokenResponse)

        Logger.log("Authenticating with Q2TokenResponse.")
        // The token is set before the request is created and enqueued.
        ServiceBuilder.setQ2Token(response.token)

        ObserverBus.getInstance().postToDefault(LoginEvent(LoginEvent.LoginAction.LOGGING_IN).apply {
            showLoading = false
        })
        val call = ServiceBuilder.getMainService().create(ServiceCallsV2::class.java)
            .postEmptyLogonUser(EmptyLoginUserEntity())
        // MainActivity.mInstance supplies the context to both the manager and the behavior.
        call.enqueue(
            Q2LoginResponseManager(
                MainActivity.mInstance,
                ExternalLoginResponseBehavior(MainActivity.mInstance),
                ServiceBuilder.getMainService().baseUrl().toString()
            )
        )
    }
}
