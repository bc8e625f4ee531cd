/*
 * Implements the single-user variant of inbound SSO user handling: at most one OAuthUser is kept
 * in SingleUserStorage, and most queries and updates read or replace that one record. Tokens
 * passed in are compared with the stored user through getId, so a second identity is reported as a
 * different user instead of being stored alongside the first. Login goes through
 * ServiceCallsV2.authenticateExternalUser, and only a successful call that returns a Q2 token
 * refreshes the stored record. Construction first copies any legacy biometrics sub token into
 * storage.
 */
package com.q2.app.modules.inboundsso.data.oauth_user_storage.single_user

import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.q2.app.modules.inboundsso.R
import com.q2.app.modules.inboundsso.biometrics.BiometricsDataStore
import com.q2.app.modules.inboundsso.data.oauth_user_storage.AuthenticateUserResult
import com.q2.app.modules.inboundsso.data.oauth_user_storage.InboundSSOUserBehavior
import com.q2.app.modules.inboundsso.data.oauth_user_storage.JwtDTO
import com.q2.app.modules.inboundsso.data.oauth_user_storage.OAuthUser
import com.q2.app.modules.inboundsso.utils.InboundTagger
import com.q2.app.ws.ServiceCallsV2
import com.q2.app.ws.models.AuthenticateExternalUserRequestEntity
import com.q2.sdk_interfaces.authentication.BiometricsEnabledState
import logging.Logger
import logging.Tagged
import java.util.Date

internal class SingleUserBehavior(
  private val userStorage: SingleUserStorage,
  private val ardentService: ServiceCallsV2,
  legacyBiometricsStorage: BiometricsDataStore
) : JwtDTO("null", "null"), InboundSSOUserBehavior, Tagged by InboundTagger("SingleUserBehavior") {
  /**
   * Each construction with a non-null legacy subToken overwrites the stored user with one built
   * from that token and the legacy refresh token.
   */
  init {
    val legacySubToken = legacyBiometricsStorage.subToken
    if(legacySubToken != null) {
      Logger.tag(logTag).debug("Migrating legacy BiometricData")
      userStorage.saveUser(OAuthUser(legacySubToken, null, null, true, legacyBiometricsStorage.refreshToken))
    }
  }

  /**
   * The token is ignored: the single stored user is removed whatever it holds, and null is
   * returned because no user remains.
   */
  override suspend fun deleteBiometricsData(token: String): OAuthUser? {
    userStorage.deleteUser()
    return null
  }

  /**
   * Delegates to the token overload, which ignores its argument, so the given user does not need
   * to match the stored one.
   */
  override suspend fun deleteBiometricsData(user: OAuthUser): OAuthUser? = deleteBiometricsData("")

  /**
   * Only updates a stored user whose id equals the id derived from the token; otherwise, including
   * when nothing is stored, nothing is written.
   */
  private fun saveAuthenticationData(token: String) {
    val storedUser = userStorage.getUser()
    if(storedUser != null && storedUser.id == token.getId()) {
      userStorage.saveUser(storedUser.copy(username = token.getUsername(), lastLoginDate = Date()))
    }
  }

  /**
   * True when no user is stored, or when the stored user has a null id.
   */
  override suspend fun canEnrollInBiometrics(): Boolean = userStorage.getUser()?.id == null
  override suspend fun deleteUser(user: OAuthUser) = userStorage.deleteUser()

  /**
   * Enrollment never replaces an existing record: a second identity is refused while any user is
   * stored.
   */
  override suspend fun enrollUserInBiometrics(token: String, refreshToken: String) {
    userStorage.getUser().let { user ->
      if(user == null) {
        val newUser = OAuthUser(token.getId(), token.getUsername(), null, true, refreshToken)
        Logger.tag(logTag).debug("Enrolling new user in biometrics $newUser")
        userStorage.saveUser(newUser)
      } else {
        Logger.tag(logTag).info("User with id ${user.id} is already enrolled in biometrics. Bypassing enrollment.")
      }
    }
  }

  override suspend fun getBiometricsEnabledState(token: String): BiometricsEnabledState {
    return userStorage.getUser().let { user ->
      if(user == null) {
        BiometricsEnabledState.OFF
      } else {
        Logger.tag(logTag).debug("Saved User\n\t$user")
        // Order matters: the id check runs first, so a stored user with a valid refresh token but
        // another id gives DIFFERENT_USER_ENABLED, not ON.
        when {
          token.getId() != user.id -> BiometricsEnabledState.DIFFERENT_USER_ENABLED
          user.encryptedRefreshToken.isNullOrEmpty() -> BiometricsEnabledState.OFF
          else -> BiometricsEnabledState.ON
        }
      }
    }
  }

  override suspend fun getLastAuthenticatedUser(): OAuthUser? = userStorage.getUser()

  override fun getLoginButtonText(users: List<OAuthUser>?): Int = R.string._t_mob_prelogin_login_button

  /**
   * isEnrolledInBiometrics comes from the stored encrypted refresh token.
   */
  override suspend fun getUserForBiometricsLoginOnAppLaunch(): OAuthUser? = userStorage.getUser()?.let { user ->
    if(user.isEnrolledInBiometrics()) user
    else null
  }

  /**
   * The result holds zero or one element, since storage keeps a single user.
   */
  override suspend fun getUsersByLastLoginDate(): Array<OAuthUser> = userStorage.run { getUser()?.let { arrayOf(it) } ?: emptyArray() }

  /**
   * The offered flag is global; the token is not consulted.
   */
  override suspend fun isBiometricsOfferingRequired(token: String): Boolean =
    !userStorage.getBiometricsOffered()

  override suspend fun loginUserToQ2(
    request: AuthenticateExternalUserRequestEntity,
    accessToken: String,
    idToken: String?
  ): AuthenticateUserResult = ardentService.authenticateExternalUser(request, accessToken).run {

    when {
      // The Q2 token is checked separately because a successful response may still carry a null
      // body or token.
      isSuccessful -> {
        val q2token = body()?.getQ2token()
        if(q2token != null) {
          Logger.tag(logTag).debug("Successfully retrieved Q2 token")
          // Stored data changes only on success with a non-null Q2 token and an id token.
          idToken?.let { saveAuthenticationData(it) }
          AuthenticateUserResult.Success(q2token)
        }
        else {
          AuthenticateUserResult.Failed(NullPointerException("q2Token null in POST ssoLogin response"))
        }
      }
      else -> {
        "POST ssoLogin failed. ${code()} \n\t ${errorBody()}".let { errorMsg ->
          Logger.tag(logTag).error(errorMsg)
          // The breadcrumb records the error body text and the HTTP status alongside the logged
          // message.
          Bugsnag.leaveBreadcrumb("External Auth Failure", mapOf("response" to errorBody()?.string(), "status" to code()), BreadcrumbType.ERROR)
          AuthenticateUserResult.Failed(Exception(errorMsg))
        }
      }
    }
  }

  override suspend fun rotateRefreshToken(token: String, encrypt: suspend () -> String?) {
    // Rotation requires a stored user whose id matches the token and who is enrolled; otherwise
    // the call does nothing.
    userStorage.getUser().let { user ->
      if(user != null &&
        token.getId() == user.id &&
        user.isEnrolledInBiometrics()
      ) {
        // A non-null result is saved; null drops the stored user below.
        encrypt.invoke()?.let {
          userStorage.saveUser(user.copy(encryptedRefreshToken = it))
        } ?: run {
          Logger.tag(logTag).error("Encrypting refresh token returned null. Deleting biometrics data")
          Bugsnag.notify(IllegalStateException("Encrypting refresh returned a null result."))
          deleteBiometricsData(token)
        }
      }
    }
  }

  /**
   * The token is ignored and the shared flag is always set to true.
   */
  override suspend fun setBiometricsOffered(token: String) { userStorage.setBiometricsOffered(true) }

  /**
   * Always true, so no token is rejected.
   */
  override suspend fun validateUser(token: String): Boolean = true

}
