package com.q2.app.core.managers.login.response

import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call

/** What a login flow does with each outcome of the logon call (see Q2LoginResponseManager). */
interface LoginResponseBehavior {
    fun onFailure(call: Call<ResponseBody>, throwable: Throwable)

    fun onLoginSuccess(jsonBody: JSONObject, status: Int, errorReturnCode: Int, q2Token: String, cookies: String, userName: String)

    fun reauthenticateCredentialsAfterPasswordChange(errorMessage: String)

    fun setLastLoginMethodUsed()

    fun setLastUserName(username: String)
}
