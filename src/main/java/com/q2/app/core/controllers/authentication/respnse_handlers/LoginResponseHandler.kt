package com.q2.app.core.controllers.authentication.respnse_handlers

/** The handlers of this package implement the one handler interface of response_handlers. */
typealias LoginResponseHandler = com.q2.app.core.controllers.authentication.response_handlers.LoginResponseHandler
