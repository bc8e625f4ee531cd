/*
 * Maps the user_offered_biometrics table, which keeps one offered-biometrics flag per username,
 * the key.
 */
package com.q2.app.modules.authentication.morannon.data.database.entities

import androidx.room.Entity

@Entity(tableName = "user_offered_biometrics", primaryKeys = ["username"])
data class UserOfferedBiometricsEntity(
    val username: String,
    val offeredBiometrics: Boolean,
)
