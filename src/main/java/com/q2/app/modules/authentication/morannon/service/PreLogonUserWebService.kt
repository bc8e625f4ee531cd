/*
 * Sends a user id to the pre logon endpoint and only logs the outcome. Callers get no result back,
 * and a failed call is logged rather than reported.
 */
package com.q2.app.modules.authentication.morannon.service

import com.google.gson.JsonObject
import com.q2.app.modules.authentication.morannon.utils.MorannonTagger
import com.q2.app.ws.ServiceBuilder
import com.q2.app.ws.ServiceCallsV2
import logging.Logger
import logging.Tagged

/** Facilitates calling the pre logon user webservice. */
class PreLogonUserWebService(
    private val webService: ServiceCallsV2 =
        ServiceBuilder.getMainService().create(ServiceCallsV2::class.java)
) : Tagged by MorannonTagger("PreLogonWS") {
    /**
     * Pre logon a user.
     *
     * @param userId The userId of the user to pre logon.
     */
    suspend fun postPreLogonUser(userId: String?) {
        // Any Exception is caught and logged here rather than rethrown.
        try {
            Logger.tag(logTag).debug("pre logon user called")
            // Gson writes a null userId as a JSON null value.
            val jsonObject = JsonObject().apply { addProperty("userId", userId) }

            val response = webService.preLogonUser(jsonObject)
            // A non-2xx response is only logged as a warning, and its error body is not read.
            if (response.isSuccessful) {
                Logger.tag(logTag).debug("pre logon user successful")
            } else {
                Logger.tag(logTag).warn("pre logon user failed")
            }
        } catch (exception: Exception) {
            Logger.tag(logTag).error(exception, "Exception thrown while pre logging on user")
        }
    }
}
