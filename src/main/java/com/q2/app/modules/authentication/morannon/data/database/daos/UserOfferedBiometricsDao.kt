package com.q2.app.modules.authentication.morannon.data.database.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.q2.app.modules.authentication.morannon.data.database.entities.UserOfferedBiometricsEntity

@Dao
interface UserOfferedBiometricsDao {
    // A leaf table: REPLACE deletes nothing else. The users row must exist.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserOfferedBiometrics(userOfferedBiometrics: UserOfferedBiometricsEntity)
}
