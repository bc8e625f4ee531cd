/*
 * Reads claims from a JWT payload: the second dot-separated segment is base64url-decoded and
 * parsed as JSON. The identifier and username claim names come from the constructor, and fall back
 * to sub and preferred_username when empty or the literal string "null". isIdTokenValid wraps both
 * lookups and turns any failure into false, while toQ2JwtModel lets the same failures propagate.
 */
package com.q2.app.modules.inboundsso.data.oauth_user_storage

import com.q2.app.modules.inboundsso.GlobalModuleComponents
import logging.Logger
import java.util.Base64
import org.json.JSONObject

open class JwtDTO(
    private val idClaim: String,
    private val usernameClaim: String,
) {
    private fun getPayload(jwt: String): JSONObject {
        val encodedPayload = jwt.split(".")[1]
        val decodedPayload = String(Base64.getUrlDecoder().decode(encodedPayload))
        return JSONObject(decodedPayload)
    }

    fun String.getId(): String {
        val idClaimValue = if (idClaim.isEmpty() || idClaim == "null") {
            Logger.tag(GlobalModuleComponents.logTag).debug("Using 'sub' as default identifier_claim")
            "sub"
        } else {
            idClaim
        }

        return getPayload(this).getString(idClaimValue)
    }

    fun String.getUsername(): String {
        val usernameClaimValue = if (usernameClaim.isEmpty() || usernameClaim == "null") {
            Logger.tag(GlobalModuleComponents.logTag).debug("Using 'preferred_username' as default username_claim")
            "preferred_username"
        } else {
            usernameClaim
        }

        return getPayload(this).getString(usernameClaimValue)
    }

    /**
     * Requires both claims to be present and non-empty; for example, a token with no dot fails at
     * split index 1 and returns false.
     */
    fun isIdTokenValid(idToken: String): Boolean = try {
        idToken.getUsername().isNotEmpty() && idToken.getId().isNotEmpty()
    } catch (e: Exception) {
        Logger.tag(GlobalModuleComponents.logTag).error(e, "Invalid ID token")
        false
    }

    fun toQ2JwtModel(idToken: String): Q2IdToken =
        Q2IdToken(idToken.getId(), idToken.getUsername())
}
