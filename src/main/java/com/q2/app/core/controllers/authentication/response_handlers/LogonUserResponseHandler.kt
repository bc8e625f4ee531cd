/*
 * Handles a LogonUser login response by recording the user id, installing the q2token and the
 * response cookies, reporting to Bugsnag and analytics, and then announcing success. authenticate
 * drives the whole flow. It posts LOGGING_IN first, then sets the token and cookies in
 * ServiceBuilder and the WebView CookieManager, and it posts a sticky SUCCESS event last. The JSON
 * helpers never throw: they log the error and fall back to an empty JSONObject or a user id of 0.
 */
package com.q2.app.core.controllers.authentication.response_handlers

import analytics.AnalyticsEventBuilder
import android.os.Build
import android.webkit.CookieManager
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.q2.app.core.events.ObserverBus
import com.q2.app.core.events.login.LoginEvent
import com.q2.app.core.utils.login.UserCredentialsHolder
import com.q2.app.q2_modules.SdkModuleStore
import com.q2.app.ws.ServiceBuilder
import com.q2.app.ws.util.toLoginResponseEntity
import com.q2.q2_ui_components.utils.SecureStorage
import com.q2.sdk_interfaces.authentication.LoginResponse
import logging.Logger
import org.json.JSONException
import org.json.JSONObject

class LogonUserResponseHandler(val secureStorage: SecureStorage) : LoginResponseHandler {

    override fun authenticate(response: LoginResponse) {
        // Any other LoginResponse subtype throws IllegalArgumentException; after this check, the
        // smart cast lets response be used as LogonUserBodyResponse.
        require(response is LoginResponse.LogonUserBodyResponse)
        val logonUserResponse = response
        val parsedResponse = logonUserResponse.responseBody.toLoginResponseEntity()
        // This value is replaced below by the one from getUserID, which is 0 when the body has no
        // integer data.userId.
        UserCredentialsHolder.getInstance().userId = parsedResponse.data.userId
        ObserverBus.getInstance().postToDefault(LoginEvent(LoginEvent.LoginAction.LOGGING_IN))

        // Token and cookies are installed before the SUCCESS event is posted.
        logLogonUserInfoAndSetCookies(logonUserResponse)
        val jsonResponse = toJSONObject(logonUserResponse.responseBody)
        val userId = getUserID(jsonResponse)
        UserCredentialsHolder.getInstance().userId = userId
        // Only the user id is reported; email and name are sent as "N/A".
        Bugsnag.setUser(userId.toString(), "N/A", "N/A")
        AnalyticsEventBuilder().success(true)
            .userId(userId.toString())
            .put("deviceModel", Build.MODEL)
            .send()
        // Sticky, so subscribers registering after this post still receive it. The cookies are
        // joined with "; ".
        ObserverBus.getInstance().postStickyToDefault(
            LoginEvent(
                LoginEvent.LoginAction.SUCCESS,
                jsonResponse,
                logonUserResponse.status,
                logonUserResponse.errorReturnCode ?: 0,
                logonUserResponse.q2Token,
                logonUserResponse.setCookies.joinToString("; "),
                logonUserResponse.username
            )
        )
    }

    /**
     * Sets the cookies, leaves a STATE breadcrumb with the raw body, status and error code (0 when
     * null), then notifies SDK modules of the successful authentication.
     */
    private fun logLogonUserInfoAndSetCookies(logonUserResponse: LoginResponse.LogonUserBodyResponse) {
        setCookies(logonUserResponse)
        Bugsnag.leaveBreadcrumb(
            "LogonUserResponseHandler::authenticate",
            mapOf(
                "response" to logonUserResponse.responseBody,
                "Status" to logonUserResponse.status,
                "Hydra Error" to (logonUserResponse.errorReturnCode ?: 0)
            ),
            BreadcrumbType.STATE
        )
        SdkModuleStore.lifeCycleModuleOnUserAuthSuccess()
    }

    /**
     * Gives 0 when "data" or its "userId" is missing or not an int; for example, {"data":{}} gives
     * 0 and logs the JSONException.
     */
    private fun getUserID(jsonResponse: JSONObject): Int {
        var userId = 0
        try {
            userId = jsonResponse.getJSONObject("data").getInt("userId")
        } catch (ex: JSONException) {
            Logger.error(ex, "Unable to parse userId from logon response")
        }

        return userId
    }

    /**
     * A body that is not valid JSON gives an empty JSONObject, so the SUCCESS event is still
     * posted, just with empty JSON.
     */
    private fun toJSONObject(responseBody: String): JSONObject {
        var jsonObject: JSONObject
        try {
            jsonObject = JSONObject(responseBody)
        } catch (ex: JSONException) {
            jsonObject = JSONObject()

            Logger.error(ex, "LogonUser response body is not valid JSON")
        }

        return jsonObject
    }

    /**
     * Overload that takes the raw body; invalid JSON falls back to an empty object, which then
     * gives 0.
     */
    private fun getUserID(responseBody: String): Int {
        var jsonResponse: JSONObject
        try {
            jsonResponse = JSONObject(responseBody)
        } catch (ex: JSONException) {
            Logger.error(ex, "LogonUser response body is not valid JSON")
            jsonResponse = JSONObject()
        }

        return getUserID(jsonResponse)
    }

    private fun setCookies(response: LoginResponse.LogonUserBodyResponse) {
        val baseUrl = ServiceBuilder.getWebserviceEndpoint()
        Logger.debug(
            "Setting q2token " +
                    "in webservice and cookie manager"
        )
        // The token goes to ServiceBuilder for service calls, and to CookieManager as a Secure,
        // HttpOnly cookie on path / of the webservice endpoint.
        ServiceBuilder.setQ2Token(response.q2Token)
        CookieManager.getInstance()
            .setCookie(baseUrl, "q2token=${response.q2Token}; Secure; HttpOnly; Path=/")
        Logger.debug("Setting cookies from LogonUser response:")
        response.setCookies.forEach { setCookie ->
            // Only the cookie name is logged, never its value
            Logger.debug("\t${setCookie.substringBefore('=')}")
            // Each raw Set-Cookie string is passed unchanged to both ServiceBuilder and
            // CookieManager.
            ServiceBuilder.setCookie(setCookie)
            CookieManager.getInstance().setCookie(ServiceBuilder.getWebserviceEndpoint(), setCookie)
        }
        // Writes the in-memory cookies to persistent storage.
        CookieManager.getInstance().flush()
    }

}
