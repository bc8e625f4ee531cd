package com.q2.app.modules.authentication.morannon.data.database.daos

import androidx.room.Dao
import androidx.room.Query
import com.q2.app.modules.authentication.morannon.data.database.models.UserQuery

@Dao
interface UserQueryDao {
    // One row per user: whether biometrics were offered, and the latest use of any provider.
    @Query(
        "SELECT u.username AS username, COALESCE(o.offeredBiometrics, 0) AS offeredBiometrics, " +
            "MAX(a.lastUsed) AS lastLoginDate FROM users u " +
            "LEFT JOIN user_offered_biometrics o ON o.username = u.username " +
            "LEFT JOIN auth_providers a ON a.username = u.username GROUP BY u.username"
    )
    fun getUsers(): List<UserQuery>
}
