/*
 * Fetches a system notification message through the pre logon endpoint and turns the outcome into
 * a SystemNotificationResult instead of throwing. getSystemNotification calls the endpoint with no
 * arguments. It passes successful responses to handleSuccess and wraps HTTP failures and caught
 * exceptions as Error results.
 */
package com.q2.app.modules.authentication.morannon.service

import com.q2.app.modules.authentication.morannon.utils.MorannonTagger
import com.q2.app.ws.ServiceBuilder
import com.q2.app.ws.ServiceCallsV2
import com.q2.app.ws.models.preLogonUser.PreLogonUserResponse
import logging.Logger
import logging.Tagged
import retrofit2.Response

/** Facilitates calling the webservice to fetch system notification messages. */
class SystemNotificationWebService(
    private val webService: ServiceCallsV2 =
        ServiceBuilder.getMainService().create(ServiceCallsV2::class.java)
) : Tagged by MorannonTagger("SysNotWS") {
    /** Process the successful response. */
    private fun handleSuccess(response: Response<PreLogonUserResponse>): SystemNotificationResult {
        // Walks body, data and systemNotification in turn. A null body or data gives the
        // data-is-null error, a null notification gives its own error, and a present notification
        // is trimmed.
        return response.body()?.data?.let { responseData ->
            responseData.systemNotification?.let { notification ->
                SystemNotificationResult.Success(notification.trim())
            } ?: run {
                SystemNotificationResult.Error(SystemNotificationException("systemNotification is null"))
            }
        }
                ?: run {
                    SystemNotificationResult.Error(SystemNotificationException("PreLogonUser response data is null"))
                }
    }

    /** Fetches a system notification from the webserver. */
    suspend fun getSystemNotification(): SystemNotificationResult {
        try {
            Logger.tag(logTag).debug("fetching system notification")
            val response = webService.preLogonUser()

            return if (response.isSuccessful) {
                handleSuccess(response)
            } else {
                // The message joins the status code and the error body text, as in "500 : <body>".
                SystemNotificationResult.Error(
                    SystemNotificationException("${response.code()} : ${response.errorBody()?.string()}")
                )
            }
        } catch (exception: Exception) {
            // Only thrown exceptions are logged; HTTP failures return as Error without logging.
            Logger.tag(logTag).error(exception, "Exception thrown while fetching system notification")
            return SystemNotificationResult.Error(exception)
        }
    }
}
