/*
 * Login outcome: either a success with the HTTP status, an optional return code, the token, the
 * body, the cookies and the username, or an error message.
 */
package com.q2.app.modules.authentication.morannon.data.repositories

sealed class Q2AuthResult {
    data class Success(
        val status: Int,
        val errorReturnCode: Int?,
        val q2Token: String,
        val responseBody: String,
        val setCookies: List<String>,
        val username: String
    ): Q2AuthResult()

    data class Error(
        val message: String
    ): Q2AuthResult()
}
