/*
 * Defines the Room database that stores users, the auth providers each user has with a last-used
 * time, encrypted biometric data for password and OAuth providers, declined usernames kept as
 * hashes, and whether each user was offered biometrics. The two listed type converters let Room
 * store field types it cannot write directly, such as the AuthProviderType enum. Callers get the
 * one shared instance through getDatabase, then reach each table through its DAO accessor.
 */
package com.q2.app.modules.authentication.morannon.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.q2.app.modules.authentication.morannon.data.database.converters.AuthProviderTypeConverter
import com.q2.app.modules.authentication.morannon.data.database.converters.OffsetDateTimeConverter
import com.q2.app.modules.authentication.morannon.data.database.daos.AuthProviderBiometricsPasswordDao
import com.q2.app.modules.authentication.morannon.data.database.daos.AuthProviderDao
import com.q2.app.modules.authentication.morannon.data.database.daos.DeclinedUsersDao
import com.q2.app.modules.authentication.morannon.data.database.daos.UserDao
import com.q2.app.modules.authentication.morannon.data.database.daos.UserOfferedBiometricsDao
import com.q2.app.modules.authentication.morannon.data.database.daos.UserQueryDao
import com.q2.app.modules.authentication.morannon.data.database.entities.AuthProviderBiometricsOAuthEntity
import com.q2.app.modules.authentication.morannon.data.database.entities.AuthProviderBiometricsPasswordEntity
import com.q2.app.modules.authentication.morannon.data.database.entities.AuthProviderEntity
import com.q2.app.modules.authentication.morannon.data.database.entities.DeclinedUserEntity
import com.q2.app.modules.authentication.morannon.data.database.entities.UserEntity
import com.q2.app.modules.authentication.morannon.data.database.entities.UserOfferedBiometricsEntity

// used to store which auth providers a user can use.
@Database(entities = [UserEntity::class, AuthProviderEntity::class, AuthProviderBiometricsOAuthEntity::class, AuthProviderBiometricsPasswordEntity::class, DeclinedUserEntity::class, UserOfferedBiometricsEntity::class], version = 2)
@TypeConverters(AuthProviderTypeConverter::class, OffsetDateTimeConverter::class)
abstract class AuthenticationDatabase : RoomDatabase() {

    /**
     * Room generates the bodies of these abstract accessors when the database is built, so they
     * should only be called on an instance returned by getDatabase.
     */
    abstract fun userDao(): UserDao
    abstract fun authProviderBaseDao(): AuthProviderDao
    abstract fun userQueryDao(): UserQueryDao
    abstract fun authProviderBiometricsPasswordDao(): AuthProviderBiometricsPasswordDao
    abstract fun declinedUserDao(): DeclinedUsersDao
    abstract fun userOfferedBiometricsDao(): UserOfferedBiometricsDao

    companion object {
        /**
         * Holds the single built database; it is null until the first getDatabase call, and the
         * shown code never clears it.
         */
        private var INSTANCE: AuthenticationDatabase? = null

        /**
         * The lock on the companion stops two threads that arrive together from both seeing null
         * and building two databases over the same file.
         */
        @Synchronized
        fun getDatabase(context: Context): AuthenticationDatabase {
            // Later calls return the cached instance and ignore the context they pass, so only the
            // first caller's context is used to build it.
            if (INSTANCE != null)
                return INSTANCE!!

            // Room keeps this data in a file named authentication_database. Changing the name
            // opens a new, empty database instead. A file from an older schema version, which no
            // migration covers, is dropped and created anew.
            INSTANCE = Room.databaseBuilder(context, AuthenticationDatabase::class.java, "authentication_database")
                .fallbackToDestructiveMigration()
                .build()

            // This cannot be null here, because it was just assigned while the lock is held.
            return INSTANCE!!
        }
    }
}
