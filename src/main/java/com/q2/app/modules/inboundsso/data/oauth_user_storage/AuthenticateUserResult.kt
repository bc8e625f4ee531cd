/*
 * Either the token from a successful login or the exception that failed it.
 */
package com.q2.app.modules.inboundsso.data.oauth_user_storage

sealed interface AuthenticateUserResult {
    data class Success(val q2Token: String) : AuthenticateUserResult
    data class Failed(val error: Exception) : AuthenticateUserResult
}
