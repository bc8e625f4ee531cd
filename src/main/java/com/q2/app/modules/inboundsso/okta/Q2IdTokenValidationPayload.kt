package com.q2.app.modules.inboundsso.okta

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// This class contains the Q2 specific OKTA subset of ID token claims.

@Serializable
internal class Q2IdTokenValidationPayload(
    val iss: String,
    @Serializable(AudienceDeserializer::class) val aud: Array<String>,
    val exp: Int,
    val iat: Int,
    val nonce: String? = null,
    @SerialName("auth_time") val authTime: Int? = null,
    val sub: String? = null,
)
