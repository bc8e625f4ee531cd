package com.q2.app.modules.authentication.morannon.data.repositories

import com.q2.app.modules.authentication.morannon.domain.models.AuthType
import com.q2.app.modules.authentication.morannon.domain.models.User

import java.util.Date

interface UserRepository {
    suspend fun updateUserOptOutStatus(username: String, isOptedOut: Boolean)
    suspend fun userOfferedBiometrics(username: String, offered: Boolean)
    suspend fun isUserDeclined(username: String): Boolean
    suspend fun updateLoginTime(
        username: String,
        lastLoginDate: Date,
        providerType: AuthType
    )
    suspend fun unEnrollFromBiometrics(username: String)
    suspend fun enrollInBiometrics(username: String, password: String)
    suspend fun addUserAndEnrollInBiometrics(username: String, password: String)
    suspend fun getUsers(): List<User>
    suspend fun deleteUser(username: String)
    /**
     * force defaults to false, so a plain addUser skips a user who opted out; force clears the
     * opt-out and adds the user.
     */
    suspend fun addUser(username: String, force: Boolean = false)
    /**
     * Failures come back as AuthDataResult.Error, so callers must check the result type before
     * using the data.
     */
    suspend fun getAuthData(username: String, providerType: AuthType): AuthDataResult
}
