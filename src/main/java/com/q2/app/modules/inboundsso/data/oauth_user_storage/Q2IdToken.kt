/*
 * Identifier and username claims extracted from an ID token.
 */
package com.q2.app.modules.inboundsso.data.oauth_user_storage

data class Q2IdToken(
    val id: String,
    val username: String
)
