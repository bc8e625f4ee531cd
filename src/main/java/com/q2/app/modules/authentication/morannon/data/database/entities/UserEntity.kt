/*
 * Maps the user table, which has one row per distinct username, its only column.
 */
package com.q2.app.modules.authentication.morannon.data.database.entities

import androidx.room.Entity

@Entity(tableName = "user", primaryKeys = ["username"])
data class UserEntity(
    val username: String
)
