package com.q2.app.modules.authentication.morannon.data.database.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Upsert
import com.q2.app.modules.authentication.morannon.data.database.entities.AuthProviderEntity
import com.q2.app.modules.authentication.morannon.data.database.models.AuthProviderType

@Dao
interface AuthProviderDao {
    // REPLACE also removes the provider's stored biometrics password (cascade); enrollment writes
    // a new one right after.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAuthProvider(authProvider: AuthProviderEntity)

    // Updates lastUsed in place, so the stored biometrics password under the row is kept.
    @Upsert
    fun upsertAuthProvider(authProvider: AuthProviderEntity)

    // Removes only the biometric provider (and by cascade its password); the password login's
    // last-used date stays.
    @Query("DELETE FROM auth_providers WHERE username = :username AND auth_provider_type_id = :authProviderTypeId")
    fun deleteAuthProvider(username: String, authProviderTypeId: AuthProviderType = AuthProviderType.PASSWORD_BIOMETRIC)
}
