/*
 * Keeps a local record of several single-sign-on users and their biometric login state, backed by
 * an OAuthUserDao table and a last-logged-in user id in InboundSSOPreferences. Each method that
 * reads or writes the DAO runs inside withContext(ioDispatcher). Token-based methods find the
 * stored row through the id that getId() reads from the id token. Enrollment, offering and login
 * then either update that row or insert a new one. loginUserToQ2 is where a user is first recorded
 * as logged in: after the server call succeeds, it saves the last user id and a login date, which
 * later launch and ordering queries read back.
 */
package com.q2.app.modules.inboundsso.data.oauth_user_storage.multiuser

import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.q2.app.modules.inboundsso.R
import com.q2.app.modules.inboundsso.data.InboundSSOPreferences
import com.q2.app.modules.inboundsso.data.oauth_user_storage.AuthenticateUserResult
import com.q2.app.modules.inboundsso.data.oauth_user_storage.InboundSSOUserBehavior
import com.q2.app.modules.inboundsso.data.oauth_user_storage.JwtDTO
import com.q2.app.modules.inboundsso.data.oauth_user_storage.OAuthUser
import com.q2.app.modules.inboundsso.data.oauth_user_storage.multiuser.db.OAuthUserDao
import com.q2.app.modules.inboundsso.utils.InboundTagger
import com.q2.app.ws.ServiceCallsV2
import com.q2.app.ws.models.AuthenticateExternalUserRequestEntity
import com.q2.sdk_interfaces.authentication.BiometricsEnabledState
import logging.Tagged
import logging.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

/**
 * ioDispatcher defaults to Dispatchers.IO but is a constructor parameter, so a test can pass its
 * own dispatcher.
 */
class MultiUserBehavior(
    private val dao: OAuthUserDao,
    private val inboundSSOPreferences: InboundSSOPreferences,
    private val ardentService: ServiceCallsV2,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : JwtDTO("null", "null"), InboundSSOUserBehavior, Tagged by InboundTagger("MultiUserBehavior") {

    override suspend fun getUsersByLastLoginDate() = withContext(ioDispatcher) {
        dao.getAllUsersByLoginDate()
    }

    override suspend fun getLastAuthenticatedUser(): OAuthUser? = withContext(ioDispatcher) {
        inboundSSOPreferences.getLastUserIdLoggedIn().let {
            // A null or empty stored id returns null without touching the DAO.
            return@withContext if (it.isNullOrEmpty()) null else dao.getUser(it)
        }
    }

    // Only a single enrolled user can be logged in with biometrics on launch
    override suspend fun getUserForBiometricsLoginOnAppLaunch(): OAuthUser? =
        getUsersByLastLoginDate().let {
            // Biometric login on launch needs exactly one stored user. With two users, even if
            // both are enrolled, the result is null.
            if (it.size == 1 && it[0].isEnrolledInBiometrics()) {
                it[0]
            } else {
                null
            }
        }

    override suspend fun deleteUser(user: OAuthUser) = withContext(ioDispatcher) {
        Logger.tag(logTag).log("Deleting user $user")
        dao.deleteUser(user)
    }

    override fun getLoginButtonText(
        allUsersByLoginDate: List<OAuthUser>?
    ): Int = if (!allUsersByLoginDate.isNullOrEmpty()) {
        R.string._t_mob_prelogin_user_selector_login_with_password
    } else {
        R.string._t_mob_prelogin_user_selector_start_login

    }

    /**
     * Always returns true, whatever users are stored.
     */
    override suspend fun canEnrollInBiometrics(): Boolean = true
    override suspend fun isBiometricsOfferingRequired(idToken: String): Boolean =
        withContext(ioDispatcher) {
            dao.getUser(idToken.getId())?.let {
                // With no stored row the offer is required (true). With a row, it is required only
                // while offeredBiometrics is false.
                !it.offeredBiometrics
            } ?: true
        }

    override suspend fun enrollUserInBiometrics(idToken: String, refreshToken: String) {
        withContext(ioDispatcher) {
            idToken.getId().also { userId ->

                Logger.tag(logTag).log("Enrolling user: $userId in biometrics")

                // An existing row keeps its username and login date; only its refresh token is
                // replaced.
                dao.getUser(userId)?.let {
                    Logger.tag(logTag).log("\tUpdating existing user with enrolled biometrics")
                    dao.updateRefreshToken(userId, refreshToken)
                } ?: let {
                    // A user enrolling before any recorded login gets a row with no username or
                    // login date, and the fourth argument set to true.
                    OAuthUser(
                        userId,
                        null,
                        null,
                        true,
                        refreshToken
                    ).let {
                        Logger.tag(logTag).log("\tCreating new user in DB $it")
                        dao.insertUser(it)
                    }
                }
            }
        }
    }

    override suspend fun setBiometricsOffered(idToken: String) {
        withContext(ioDispatcher) {
            val userId = idToken.getId()
            dao.getUser(userId)?.let {
                // setBiometricsOffered updates the flag in place, or inserts the same kind of bare
                // row that enrollment creates.
                dao.updateBiometricsOffered(userId)
            } ?: let {
                OAuthUser(userId, null, null, true, null).also {
                    Logger.tag(logTag).log("setBiometricsOffered - creating new user $it")
                    dao.insertUser(it)
                }
            }
        }
    }

    override suspend fun getBiometricsEnabledState(authenticatedIdToken: String): BiometricsEnabledState =
        withContext(ioDispatcher) {
            dao.getUser(authenticatedIdToken.getId())?.let {
                // The state is taken from whether the stored encrypted refresh token is present,
                // so a missing row or an empty token both give OFF.
                if (it.encryptedRefreshToken.isNullOrEmpty()) {
                    BiometricsEnabledState.OFF
                } else {
                    BiometricsEnabledState.ON
                }
            } ?: let {
                BiometricsEnabledState.OFF
            }
        }

    override suspend fun rotateRefreshToken(idToken: String, encryptToken: suspend () -> String?) {
        withContext(ioDispatcher) {
            // encryptToken is only invoked when a row exists and the user is enrolled. Otherwise
            // no new token is produced and nothing is written.
            dao.getUser(idToken.getId())?.let {
                if (it.isEnrolledInBiometrics()) {
                    dao.updateRefreshToken(it.id, encryptToken())
                }
            }
        }
    }

    override suspend fun deleteBiometricsData(idToken: String): OAuthUser? =
        withContext(ioDispatcher) {
            idToken.getId().let {
                // The token is cleared before the re-read, so the returned user already shows the
                // cleared token. The result is null if no row exists.
                dao.updateRefreshToken(it, null)
                dao.getUser(it)
            }
        }

    override suspend fun deleteBiometricsData(user: OAuthUser): OAuthUser? =
        withContext(ioDispatcher) {
            user.let {
                dao.updateRefreshToken(it.id, null)
                dao.getUser(it.id)
            }
        }

    override suspend fun loginUserToQ2(
        request: AuthenticateExternalUserRequestEntity,
        accessToken: String,
        idToken: String?
    ): AuthenticateUserResult = withContext(ioDispatcher) {
        ardentService.authenticateExternalUser(request, accessToken).let { response ->
            val authenticationResult = if (response.isSuccessful) {
                // A successful HTTP status is not enough: the body must also contain a q2token.
                // The user is only saved when an idToken was passed.
                response.body()?.q2token?.let { q2Token ->
                    Logger.tag(logTag).log("Successfully retrieved Q2 token")
                    idToken?.let {
                        saveAuthenticatedUserData(it)
                    }
                    AuthenticateUserResult.Success(
                        q2Token
                    )
                } ?: AuthenticateUserResult.Failed(
                    NullPointerException("q2Token null in POST ssoLogin response")
                )
            } else {
                "POST ssoLogin failed. ${response.code()} \n\t ${response.errorBody().toString()}".let {
                    // For a non-success status, the message is logged and a Bugsnag breadcrumb
                    // records the status code, then the same message is wrapped in a Failed
                    // result.
                    Logger.tag(logTag).error(it)
                    Bugsnag.leaveBreadcrumb("External Auth Failure", mapOf(
                        Pair("response", response.errorBody()?.string()),
                        Pair("status", response.code()),
                    ), BreadcrumbType.ERROR)

                    AuthenticateUserResult.Failed(
                        Exception(it)
                    )
                }
            }

            authenticationResult
        }
    }

    override suspend fun validateUser(idToken: String): Boolean = withContext(ioDispatcher) {
        val userId = idToken.getId()
        dao.getUser(userId).let { user ->
            if (userId == user?.id && idToken.getUsername() == user?.username) {
                true
            } else {
                // A stored row that does not match is deleted, so the next login through
                // saveAuthenticatedUserData inserts a fresh row.
                user?.let {
                    dao.deleteUser(it)
                }
                false
            }
        }
    }

    /**
     * This method does no dispatcher switch of its own; its only caller already runs it on
     * ioDispatcher.
     */
    private fun saveAuthenticatedUserData(idToken: String) {
        val id = idToken.getId()
        val userName = idToken.getUsername()
        val loginDate = Date()

        // The preference is written before the row, so getLastAuthenticatedUser names this id from
        // now on.
        inboundSSOPreferences.saveLastUserLoggedIn(id)
        dao.getUser(id)?.let {
            dao.updateUserLoggedIn(id, userName, loginDate)
        } ?: let {
            // A first login inserts a row with the username, the current date and the fourth
            // argument set to false, but no refresh token.
            OAuthUser(
                id,
                userName,
                loginDate,
                false,
                null,
            ).also {
                Logger.tag(logTag).log("updateUserLoggedIn - creating new user $it")
                dao.insertUser(it)
            }
        }
    }
}
