package com.q2.app.modules.inboundsso.data.oauth_user_storage.multiuser.db

import androidx.room.RoomDatabase

/**
 * The multi-user store: one OAuthUser table, schema version 1 (OAuthUserDatabase_Impl).
 */
abstract class OAuthUserDatabase : RoomDatabase() {
    abstract fun oAuthUserDao(): OAuthUserDao
}
