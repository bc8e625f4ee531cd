/*
 * Maps the user_auth_provider table, which records when each user last used each provider type;
 * the composite key allows one row per pair.
 */
package com.q2.app.modules.authentication.morannon.data.database.entities

import androidx.room.Entity
import com.q2.app.modules.authentication.morannon.data.database.models.AuthProviderType
import java.util.Date

@Entity(tableName = "user_auth_provider", primaryKeys = ["username", "authProviderTypeId"])
data class AuthProviderEntity(
    val username: String,
    val authProviderTypeId: AuthProviderType,
    val lastUsed: Date,
)
