/*
 * Maps the user_biometric_password table, which holds encrypted auth data per user and provider
 * type; the composite key allows one row per pair.
 */
package com.q2.app.modules.authentication.morannon.data.database.entities

import androidx.room.Entity
import com.q2.app.modules.authentication.morannon.data.database.models.AuthProviderType

@Entity(tableName = "user_biometric_password", primaryKeys = ["username", "authProviderTypeId"])
data class AuthProviderBiometricsPasswordEntity(
    val username: String,
    val authProviderTypeId: AuthProviderType,
    val encryptedAuthData: String
)
