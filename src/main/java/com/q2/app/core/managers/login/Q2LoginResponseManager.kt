/*
 * Serves as the Retrofit callback of the logon request and sorts each answer into one of four
 * paths. A success with a q2Token header goes to onLogon, which stores cookies and reports the
 * user to the behavior. A success without that header, or any error other than 410, is treated as
 * a failure. A 410 goes straight to the behavior with the server's errorMessage and posts no bus
 * event.
 */
package com.q2.app.core.managers.login

import android.content.Context
import android.webkit.CookieManager
import com.q2.app.core.events.ObserverBus
import com.q2.app.core.events.login.FailedLoginResponseEvent
import com.q2.app.core.events.login.LoginEvent
import com.q2.app.core.managers.login.response.LoginResponseBehavior
import com.q2.app.ws.ServiceBuilder
import com.q2.app.ws.util.toLoginResponseEntity
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Receives the answer of the logon call and hands it to [behavior]: a logged-on session's token and
 * cookies (kept for the web service and, under [baseUrl], for the web view) and the user's data on
 * success; re-authentication on 410 (the password changed); otherwise a failure, then FAILED and
 * FailedLoginResponseEvent (the login UI shows its error).
 */
class Q2LoginResponseManager(
    private val context: Context,
    private val behavior: LoginResponseBehavior,
    private val baseUrl: String
) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // The body can be read only once, so it is read as text here, from the error body when the
        // call is unsuccessful; a missing body becomes an empty string.
        val body = (if (response.isSuccessful) response.body() else response.errorBody())?.string().orEmpty()
        val json = toJSONObject(body)
        val q2Token = response.headers()[Q2TOKEN_HEADER]
        when {
            response.isSuccessful && q2Token != null -> onLogon(response, json, body, q2Token)
            response.isSuccessful -> onFailure(call, IllegalStateException("Logon answer without q2Token"))
            response.code() == PASSWORD_CHANGED -> behavior.reauthenticateCredentialsAfterPasswordChange(json.optString("errorMessage"))
            else -> onFailure(call, HttpException(response))
        }
    }

    override fun onFailure(call: Call<ResponseBody>, throwable: Throwable) {
        behavior.onFailure(call, throwable)
        // The behavior hears of the failure first. FAILED then also clears the landing flag in
        // LoginStateController.
        ObserverBus.getInstance().postToDefault(LoginEvent(LoginEvent.LoginAction.FAILED))
        ObserverBus.getInstance().postToDefault(FailedLoginResponseEvent())
    }

    private fun onLogon(response: Response<ResponseBody>, json: JSONObject, body: String, q2Token: String) {
        val setCookies = response.headers().values("Set-Cookie")
        val cookieManager = CookieManager.getInstance()
        // The token is set as its own web view cookie before the server's Set-Cookie values. Each
        // of those values also goes to ServiceBuilder, and flush() then writes the cookie store to
        // storage.
        cookieManager.setCookie(baseUrl, "q2token=$q2Token; Secure; HttpOnly; Path=/")
        setCookies.forEach { setCookie ->
            ServiceBuilder.setCookie(setCookie)
            cookieManager.setCookie(baseUrl, setCookie)
        }
        cookieManager.flush()

        // Empty when the answer has no data object or no loginName, and that empty name is still
        // passed on.
        val userName = json.optJSONObject("data")?.optString("loginName").orEmpty()
        behavior.setLastLoginMethodUsed()
        behavior.setLastUserName(userName)
        behavior.onLoginSuccess(
            json,
            response.code(),
            body.toLoginResponseEntity().errorReturnCode,
            q2Token,
            setCookies.joinToString("; "),
            userName
        )
    }

    /**
     * Non-JSON text, including an empty body, gives an empty object, so later optString and
     * optJSONObject calls return empty values instead of throwing.
     */
    private fun toJSONObject(body: String): JSONObject = try {
        JSONObject(body)
    } catch (e: JSONException) {
        JSONObject()
    }

    private companion object {
        const val Q2TOKEN_HEADER = "q2Token"
        const val PASSWORD_CHANGED = 410
    }
}
