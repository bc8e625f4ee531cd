package com.q2.app.modules.inboundsso.data.oauth_user_storage.multiuser.db

import com.q2.app.modules.inboundsso.data.oauth_user_storage.OAuthUser
import java.util.Date

/**
 * The OAuthUser table of OAuthUserDatabase (implemented by OAuthUserDao_Impl). Calls block, so
 * callers run them off the main thread.
 */
interface OAuthUserDao {
    /** Most recent login first; users that never logged in come last. */
    fun getAllUsersByLoginDate(): Array<OAuthUser>

    fun getUser(id: String): OAuthUser?

    fun deleteUser(user: OAuthUser)

    fun updateRefreshToken(id: String, encryptedRefreshToken: String?)

    fun insertUser(user: OAuthUser)

    fun updateBiometricsOffered(id: String)

    fun updateUserLoggedIn(id: String, username: String, lastLoginDate: Date)
}
