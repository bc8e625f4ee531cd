package com.q2.app.modules.authentication.morannon.data.repositories

import com.q2.app.modules.authentication.morannon.data.database.daos.AuthProviderBiometricsPasswordDao
import com.q2.app.modules.authentication.morannon.data.database.daos.AuthProviderDao
import com.q2.app.modules.authentication.morannon.data.database.daos.DeclinedUsersDao
import com.q2.app.modules.authentication.morannon.data.database.daos.UserDao
import com.q2.app.modules.authentication.morannon.data.database.daos.UserOfferedBiometricsDao
import com.q2.app.modules.authentication.morannon.data.database.daos.UserQueryDao
import com.q2.app.modules.authentication.morannon.data.database.entities.AuthProviderBiometricsPasswordEntity
import com.q2.app.modules.authentication.morannon.data.database.entities.AuthProviderEntity
import com.q2.app.modules.authentication.morannon.data.database.entities.DeclinedUserEntity
import com.q2.app.modules.authentication.morannon.data.database.entities.UserEntity
import com.q2.app.modules.authentication.morannon.data.database.entities.UserOfferedBiometricsEntity
import com.q2.app.modules.authentication.morannon.data.database.extensions.toDeclinedUserEntity
import com.q2.app.modules.authentication.morannon.data.database.models.AuthProviderType.PASSWORD_BIOMETRIC
import com.q2.app.modules.authentication.morannon.data.database.models.AuthProviderType.PASSWORD_USER_PROVIDED
import com.q2.app.modules.authentication.morannon.domain.models.AuthType
import com.q2.app.modules.authentication.morannon.domain.models.User
import com.q2.app.modules.authentication.morannon.utils.MorannonTagger

import logging.Tagged

import logging.Logger

import java.util.Date

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every public method switches to ioDispatcher, which defaults to Dispatchers.IO, so callers may
 * call from any dispatcher, including the main one.
 */
class UserRepositoryImpl(
    private val userDao: UserDao,
    private val declinedUsersDao: DeclinedUsersDao,
    private val userQueryDao: UserQueryDao,
    private val userOfferedBiometricsDao : UserOfferedBiometricsDao,
    private val biometricsPasswordDao: AuthProviderBiometricsPasswordDao,
    private val authProviderBaseDao: AuthProviderDao,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : UserRepository,
    Tagged by MorannonTagger("UserRepository") {

    /**
     * Adds username to the users table. Unless [force] is set, the operation will not add a user
     * that is also in the declined users table.
     *
     * @param username The user's username.
     * @param force Removes the user from the declined users table before adding, if present.
     */
    override suspend fun addUser(
        username: String,
        force: Boolean
    ) = withContext(ioDispatcher) {

        // The hash is computed once and reused for both the check and the delete.
        val userHashEntity = username.toDeclinedUserEntity()

        // Declined users are looked up by username hash, never by the raw username.
        val exists = declinedUsersDao.doesUsernameExist(userHashEntity.usernameHash)

        // If the user is declined and force is not set, nothing is inserted and the call still
        // returns normally, so the caller cannot tell the add was skipped.
        if(force.not() && exists) {
            Logger.tag(logTag).warn("addUser operation ABORT - $username declined storage. Delete user from declined_users table before adding.")
            return@withContext
        } else if (force && exists) {
            // The delete targets the same hashed key that the existence check matched.
            declinedUsersDao.deleteDeclinedUser(DeclinedUserEntity(usernameHash = userHashEntity.usernameHash))
        }

        val newUser = UserEntity(username = username)
        Logger.tag(logTag).debug("Inserting user: $newUser")
        userDao.insertUser(newUser)
    }

    /**
     * Adds username to the users table and enrolls them in biometrics. The user is added even if
     * present in the declined users table, in which case they are removed from it.
     *
     * @param username The user's username.
     * @param password The user's encrypted password.
     */
    override suspend fun addUserAndEnrollInBiometrics(username: String, password: String) =
        withContext(ioDispatcher) {
            // addUser runs with force so a declined username is cleared from declined_users and
            // inserted anyway. It must come before updateLoginTime, which writes only when
            // getUsers already lists the username. The nested calls share ioDispatcher, so their
            // withContext does not switch threads again.
            addUser(username, true)
            // The enrollment itself counts as a biometrics login and records the current time for
            // the PASSWORD_BIOMETRIC provider.
            updateLoginTime(username, Date(), AuthType.Biometrics)
            userOfferedBiometrics(username, true)
            enrollInBiometrics(username, password)
        }

    /**
     * Removes a user from the users table.
     *
     * @param username The user's username.
     */
    override suspend fun deleteUser(username: String) = withContext(ioDispatcher) {
        val deleteUser = UserEntity(username = username)
        Logger.tag(logTag).debug("Deleting user: $deleteUser")
        userDao.deleteUser(deleteUser)
    }

    /**
     * Junction with enabling biometrics and keeping track of its usage.
     *
     * @param username The user's username.
     * @param password The user's encrypted password.
     */
    override suspend fun enrollInBiometrics(username: String, password: String) =
        withContext(ioDispatcher) {
            // The provider row and the encrypted password are written as two separate DAO calls.
            authProviderBaseDao.insertAuthProvider(
                AuthProviderEntity(
                    username = username,
                    authProviderTypeId = PASSWORD_BIOMETRIC,
                    lastUsed = Date()
                )
            )

            biometricsPasswordDao.insertBiometricsPassword(
                AuthProviderBiometricsPasswordEntity(
                    username = username,
                    authProviderTypeId = PASSWORD_BIOMETRIC,
                    encryptedAuthData = password
                )
            )
        }

    /**
     * Retrieves the encrypted data for authentication based on the specified authentication type.
     * For biometrics, this method fetches the encrypted password associated with the given username.
     *
     * @param username The user's username. For biometrics, this is used to retrieve the biometric
     *                 information associated with the user.
     * @param authType The type of authentication, which can be biometrics or the standard
     *                 authentication method.
     * @return AuthDataResult based on completion and success
     */
    override suspend fun getAuthData(username: String, authType: AuthType) : AuthDataResult = withContext(ioDispatcher) {
        when (authType) {
            AuthType.Biometrics -> {
                val encryptedPassword = biometricsPasswordDao.getUserEncryptedPassword(username)
                // A null or blank stored password counts as not enrolled and is returned as an
                // Error rather than a Success holding an empty value.
                if (encryptedPassword.isNullOrBlank()) {
                    return@withContext AuthDataResult.Error(
                        IllegalStateException("User does not have enrolled biometrics data")
                    )
                }
                AuthDataResult.Success(encryptedPassword)
            }
            // No credential is stored for Standard logins, so this branch always returns an Error.
            AuthType.Standard -> {
                AuthDataResult.Error(
                    IllegalArgumentException("Auth Data is not stored for $authType")
                )
            }
        }
    }

    /**
     * retrieves all users alongside with their respective last login dates and biometrics state
     *
     * @return List<User> composed from the UserQuery and the stored biometrics password
     */
    override suspend fun getUsers() : List<User> = withContext(ioDispatcher) {

        Logger.tag(logTag).debug("fetching users...")

        val queryUsers = userQueryDao.getUsers()
        val users: List<User> =
            queryUsers.map {
                val username = it.username
                val userOfferedBiometrics = it.offeredBiometrics
                // This runs one lookup per row. Enrollment here depends only on whether the stored
                // password is non-null.
                val biometricsPassword = biometricsPasswordDao.getUserEncryptedPassword(username)
                User(
                    username = it.username,
                    lastLoginDate = it.lastLoginDate,
                    offeredBiometricsEnrollment = userOfferedBiometrics,
                    isEnrolledInBiometrics = biometricsPassword != null
                )
            }

        Logger.tag(logTag).debug("Retrieved users: $users")

        users
    }

    /**
     * Checks if a user is currently present in the declined_users table.
     *
     * @param username The username to verify.
     * @return true if the user is present in the table, false otherwise.
     */
    override suspend fun isUserDeclined(username: String) = withContext(ioDispatcher) {
        val userHashEntity = username.toDeclinedUserEntity()
        declinedUsersDao.doesUsernameExist(userHashEntity.usernameHash)
    }

    /**
     * Removes a user's enrollment to the biometrics authentication service.
     *
     * @param username The user's username.
     */
    override suspend fun unEnrollFromBiometrics(username: String) = withContext(ioDispatcher) {
        // The biometric provider row is removed before the stored password (which goes with it by
        // cascade); the user's password-login row stays.
        authProviderBaseDao.deleteAuthProvider(username)
        biometricsPasswordDao.deleteBiometricsPassword(username)
    }

    /**
     * Updates the auth provider's date for a user.
     *
     * @param username The user's username.
     * @param date The Date the user's auth provider was used.
     * @param authType The auth type that was used. Either Standard (user provided username/password)
     * or Biometrics.
     */
    override suspend fun updateLoginTime(username: String, date: Date, authType: AuthType) = withContext(ioDispatcher) {
        // Standard maps to the user-provided password provider and Biometrics to the biometric
        // one, so each auth type keeps its own last-authenticated date.
        val authProvider = when (authType){
            AuthType.Standard -> PASSWORD_USER_PROVIDED
            AuthType.Biometrics -> PASSWORD_BIOMETRIC
        }
        Logger.tag(logTag).debug("updating login time for $username: $date")
        Logger.tag(logTag).debug("Checking if user $username exists via userQueryDao")
        // The existence check loads the full user list, which costs one password lookup per stored
        // user, so each login update grows with the number of users.
        val allUsers = getUsers()
        // Matching is exact and case-sensitive. An unknown username only logs a warning, and no
        // provider row is written.
        if (allUsers.any{it.username == username}) {
            Logger.tag(logTag).debug("User $username found. Proceeding to update login time.")
            val updatedProvider = AuthProviderEntity(
                username = username,
                authProviderTypeId = authProvider,
                lastUsed = date
            )
            authProviderBaseDao.upsertAuthProvider(updatedProvider)
        } else {
            Logger.tag(logTag).warn("User $username not found. Skipping login time update.")
        }
    }

    /**
     * Handles both the adding and deleting of a user from the declined_users table.
     *
     * @param username The user's username
     * @param declined if the user has opted out - true inserts the user into the declined_users table,
     * false removes the user
     */
    override suspend fun updateUserOptOutStatus(username: String, declined: Boolean) = withContext(ioDispatcher) {

        if(declined) {
            Logger.tag(logTag).debug("Adding $username to declined_users table")
            // Opt-out status is stored under the username's hashed form and is removed through the
            // same conversion.
            declinedUsersDao.insertDeclinedUser(username.toDeclinedUserEntity())
        } else {
            Logger.tag(logTag).debug("Removing $username from declined_users table")
            declinedUsersDao.deleteDeclinedUser(username.toDeclinedUserEntity())
        }
    }

    /**
     * Stores the prompted response the user has taken to the biometrics prompt on whether
     * biometrics are allowed to be enabled.
     * @param username the username of the user
     * @param biometricsOffered The user's decision to allow the use
     */
    override suspend fun userOfferedBiometrics(username: String, biometricsOffered: Boolean) = withContext(ioDispatcher) {
        val userOfferedBiometrics = UserOfferedBiometricsEntity(
            username = username,
            offeredBiometrics = biometricsOffered
        )
        Logger.tag(logTag).debug("Inserting to user_offered_biometrics table: $userOfferedBiometrics")
        userOfferedBiometricsDao.insertUserOfferedBiometrics(userOfferedBiometrics)
    }

}
