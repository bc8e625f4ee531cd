/*
 * Models the three outcomes of a login call. Error wraps a thrown exception, Failure is a rejected
 * response with an error type and message, and Success holds the token, body and cookies.
 */
package com.q2.app.modules.authentication.morannon.data.service.models

sealed class LogonUserResult {
    data class Error(
        val throwable: Throwable
    ) : LogonUserResult()

    data class Failure(
        val errorType: LogonUserError,
        val responseBody: String?,
        val errorMessage: String,
        val errorCode: Int? = null
    ) : LogonUserResult()

    data class Success(
        val httpStatus: Int,
        val q2Token: String,
        val responseBody: String,
        val errorReturnCode: Int,
        val setCookies: List<String>
    ) : LogonUserResult()
}
