/*
 * Room DAO keeping a set of username hashes in declined_users. It can test whether a hash is
 * there, add a hash, and remove one.
 */
package com.q2.app.modules.authentication.morannon.data.database.daos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.q2.app.modules.authentication.morannon.data.database.entities.DeclinedUserEntity

@Dao
interface DeclinedUsersDao {
    /**
     * EXISTS returns 1 or 0, which Room reads back as a Boolean.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM declined_users WHERE usernameHash = :usernameHash)")
    fun doesUsernameExist(usernameHash: String): Boolean

    /**
     * IGNORE means that adding a hash already present changes nothing.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertDeclinedUser(declinedUser: DeclinedUserEntity)

    @Delete
    fun deleteDeclinedUser(declinedUser: DeclinedUserEntity)
}
