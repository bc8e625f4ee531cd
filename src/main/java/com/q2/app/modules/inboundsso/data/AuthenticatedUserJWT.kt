/*
 * Keeps the signed-in session's tokens and username in one shared object; getSubToken reads the
 * sub claim from the ID token payload, and logout resets all four fields.
 */
package com.q2.app.modules.inboundsso.data

import com.q2.app.modules.inboundsso.utils.InboundTagger
import logging.Tagged
import logging.Logger
import java.util.Base64
import org.json.JSONObject

object AuthenticatedUserJWT: Tagged by InboundTagger(suffix = "OktaCredentials") {
    var accessToken: String? = null
    var refreshToken: String? = null
    var idToken: String? = null
    var username: String? = null

    fun getSubToken(): String? {
        // A null idToken returns null, while a token without a dot throws from get(1).
        val encodedPayload = idToken?.split(".")?.get(1)

        encodedPayload?.also {
            val decodedPayload = String(Base64.getUrlDecoder().decode(it))
            return JSONObject(decodedPayload)["sub"].toString()
        }

        return null
    }

    fun logout() {
        Logger.tag(logTag).info("Clearing OktaCredentials")

        accessToken = null
        refreshToken = null
        idToken = null
        username = null
    }
}
