/*
 * Routes a finished login response to the code that acts on it, chosen by the response's subtype.
 * The controller holds only the secure storage it is built with. It passes that storage to the
 * logon-user handler alone, and the other handlers are built without arguments.
 */
package com.q2.app.core.controllers.authentication

import com.q2.app.core.controllers.authentication.response_handlers.IDTokenResponseHandler
import com.q2.app.core.controllers.authentication.response_handlers.Q2TokenResponseHandler
import com.q2.app.core.controllers.authentication.response_handlers.LogonUserResponseHandler
import com.q2.app.core.events.ObserverBus
import com.q2.app.core.events.login.FailedLoginResponseEvent
import com.q2.app.core.events.login.LoginEvent
import com.q2.app.core.online.LoginStateController
import com.q2.q2_ui_components.utils.SecureStorage
import com.q2.sdk_interfaces.authentication.LoginResponse
import logging.Logger

class AuthenticationController(private val secureStorage: SecureStorage) {
    /**
     * Handles the result of an authentication
     * @param loginResponse The received login response
     */
    fun onAuthenticationCompleted(loginResponse: LoginResponse) {
        Logger.log("Received login response: %s", loginResponse)
        // Each token response gets a new handler per call. A failed login gives LoginStateController
        // a FAILED event and the login UI its error.
        when (loginResponse) {
            is LoginResponse.LogonUserBodyResponse -> {
                // Only this branch needs the injected secure storage. A handler for another
                // response type cannot reach it unless it is passed in the same way.
                val responseHandler = LogonUserResponseHandler(secureStorage)
                responseHandler.authenticate(loginResponse)
            }

            is LoginResponse.Q2TokenResponse -> {
                val responseHandler = Q2TokenResponseHandler()
                responseHandler.authenticate(loginResponse)
            }

            is LoginResponse.LoginFailedResponse -> {
                // The login state controller is told about the failure first, and then the failure
                // event is posted on the default bus for the login UI.
                LoginStateController.getInstance().onLoginEvent(LoginEvent(LoginEvent.LoginAction.FAILED))
                ObserverBus.getInstance().postToDefault(FailedLoginResponseEvent())
            }

            is LoginResponse.OAuthTokenResponse -> {
                // An OAuth token response goes to the ID-token handler. That handler saves the ID
                // token and Q2 token and then posts its own logon-user request.
                val responseHandler = IDTokenResponseHandler()
                responseHandler.authenticate(loginResponse)
            }
        }
    }
}
