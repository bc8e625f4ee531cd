package com.q2.app.modules.authentication.morannon.data.database.daos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.q2.app.modules.authentication.morannon.data.database.entities.UserEntity

@Dao
interface UserDao {
    // IGNORE, not REPLACE: replacing a users row would cascade-delete the user's providers.
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertUser(user: UserEntity)

    // Cascades to user_offered_biometrics, auth_providers and the biometrics tables.
    @Delete
    fun deleteUser(user: UserEntity)
}
