/*
 * Checks that a login response is a Q2TokenResponse, then logs a debug line; it does nothing else
 * with the response.
 */
package com.q2.app.core.controllers.authentication.response_handlers

import com.q2.sdk_interfaces.authentication.LoginResponse
import logging.Logger

class Q2TokenResponseCheckHandler : LoginResponseHandler {
    override fun authenticate(response: LoginResponse) {
        // Any other kind of response throws IllegalArgumentException here, so the log line is
        // never reached.
        require(response is LoginResponse.Q2TokenResponse)
        Logger.debug("Authenticating with Q2TokenResponse")
    }
}
