/*
 * Builds a UserRepositoryImpl backed by the authentication database, handing it six DAOs that all
 * come from the single instance returned by getDatabase(context).
 */
package com.q2.app.modules.authentication.morannon.data.repositories

import android.content.Context

import com.q2.app.modules.authentication.morannon.data.database.AuthenticationDatabase

class UserRepositoryFactory {
    fun create(context: Context): UserRepository {
        val database = AuthenticationDatabase.getDatabase(context)
        // Named arguments tie each DAO to its matching constructor parameter, so reordering these
        // lines cannot swap two DAOs.
        return UserRepositoryImpl(
            userDao = database.userDao(),
            declinedUsersDao = database.declinedUserDao(),
            userQueryDao = database.userQueryDao(),
			userOfferedBiometricsDao = database.userOfferedBiometricsDao(),
            biometricsPasswordDao = database.authProviderBiometricsPasswordDao(),
            authProviderBaseDao = database.authProviderBaseDao()
        )
    }
}
