package com.q2.app.modules.authentication.morannon.data.service

import com.q2.app.modules.authentication.morannon.data.service.models.LogonUserResult

/**
 * Sends a username and password to the mobile web service's login call.
 */
interface LoginService {
    suspend fun loginUser(username: String, password: String): LogonUserResult
}
