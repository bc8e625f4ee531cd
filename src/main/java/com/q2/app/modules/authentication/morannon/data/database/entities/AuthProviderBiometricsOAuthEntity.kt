/*
 * Maps the user_biometric_oauth table, which holds an encrypted refresh token per user and
 * provider type; the composite key allows one row per pair.
 */
package com.q2.app.modules.authentication.morannon.data.database.entities

import androidx.room.Entity
import com.q2.app.modules.authentication.morannon.data.database.models.AuthProviderType

@Entity(tableName = "user_biometric_oauth", primaryKeys = ["username", "authProviderTypeId"])
data class AuthProviderBiometricsOAuthEntity(
    val username: String,
    val authProviderTypeId: AuthProviderType,
    val encryptedRefreshToken: String
)
