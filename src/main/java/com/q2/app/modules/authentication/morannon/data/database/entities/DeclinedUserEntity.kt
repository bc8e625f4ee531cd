/*
 * Maps the declined_user table, which keeps usernames only as hashes, each hash at most once.
 */
package com.q2.app.modules.authentication.morannon.data.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "declined_user")
data class DeclinedUserEntity (
    @PrimaryKey val usernameHash: String
)
