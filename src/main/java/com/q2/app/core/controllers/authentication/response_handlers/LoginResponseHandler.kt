package com.q2.app.core.controllers.authentication.response_handlers

import com.q2.sdk_interfaces.authentication.LoginResponse

/** Completes a login from one kind of [LoginResponse]. */
interface LoginResponseHandler {
    fun authenticate(response: LoginResponse)
}
