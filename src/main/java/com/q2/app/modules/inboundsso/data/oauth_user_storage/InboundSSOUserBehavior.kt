/*
 * Declares the operations on stored OAuth users: looking users up, validating an ID token,
 * managing biometric enrollment and the refresh token kept for it, deleting users, and logging a
 * user in to Q2. All members but getLoginButtonText are suspending, and most take the user's ID
 * token; the login outcome comes back as an AuthenticateUserResult.
 */
package com.q2.app.modules.inboundsso.data.oauth_user_storage

import com.q2.app.ws.models.AuthenticateExternalUserRequestEntity
import com.q2.sdk_interfaces.authentication.BiometricsEnabledState

interface InboundSSOUserBehavior {
    suspend fun getLastAuthenticatedUser(): OAuthUser?
    suspend fun getUserForBiometricsLoginOnAppLaunch(): OAuthUser?
    suspend fun getUsersByLastLoginDate(): Array<OAuthUser>
    suspend fun validateUser(idToken: String): Boolean
    suspend fun setBiometricsOffered(idToken: String)
    suspend fun isBiometricsOfferingRequired(idToken: String): Boolean
    /**
     * Takes the ID token together with the new refresh token to store for biometric login.
     */
    suspend fun enrollUserInBiometrics(idToken: String, newRefreshToken: String)
    /**
     * Both overloads may return null.
     */
    suspend fun deleteBiometricsData(idToken: String): OAuthUser?
    suspend fun deleteBiometricsData(user: OAuthUser): OAuthUser?
    suspend fun deleteUser(user: OAuthUser)
    suspend fun canEnrollInBiometrics(): Boolean
    fun getLoginButtonText(users: List<OAuthUser>? = null): Int
    suspend fun loginUserToQ2(request: AuthenticateExternalUserRequestEntity, accessToken: String, idToken: String?): AuthenticateUserResult
    suspend fun getBiometricsEnabledState(idToken: String): BiometricsEnabledState
    /**
     * encryptToken gives the new encrypted refresh token, or null when encryption failed.
     */
    suspend fun rotateRefreshToken(idToken: String, encryptToken: suspend () -> String?)
}
