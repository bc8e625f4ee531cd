/*
 * Room DAO for the auth_provider_biometrics_password table. It stores, reads and removes the
 * encrypted password kept for each username.
 */
package com.q2.app.modules.authentication.morannon.data.database.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.q2.app.modules.authentication.morannon.data.database.entities.AuthProviderBiometricsPasswordEntity

@Dao
interface AuthProviderBiometricsPasswordDao {
    // A leaf table: REPLACE deletes nothing else. The auth_providers row must exist.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBiometricsPassword(biometricsPassword: AuthProviderBiometricsPasswordEntity)

    /**
     * LIMIT 1 reads at most one row. The result is null when the username has no row.
     */
    @Query("SELECT encryptedAuthData FROM auth_provider_biometrics_password WHERE username = :username LIMIT 1")
    fun getUserEncryptedPassword(username: String): String?

    @Query("DELETE FROM auth_provider_biometrics_password WHERE username = :username")
    fun deleteBiometricsPassword(username: String)
}
