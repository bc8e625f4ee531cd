package com.q2.app.modules.inboundsso

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import com.okta.authfoundation.client.OidcClient
import com.okta.authfoundation.client.OidcConfiguration
import com.okta.authfoundation.credential.CredentialDataSource.Companion.createCredentialDataSource
import com.okta.authfoundationbootstrap.CredentialBootstrap
import com.q2.app.modules.authentication.morannon.biometrics.BiometricAuthenticator
import com.q2.app.modules.authentication.morannon.biometrics.BiometricAuthenticator.BiometricAuthResult
import com.q2.app.modules.inboundsso.data.AuthenticatedUserJWT
import com.q2.app.q2_modules.AppSdkUtils
import com.q2.sdk_interfaces.SdkUtils
import com.q2.sdk_interfaces.authentication.AuthenticationModule
import com.q2.sdk_interfaces.authentication.BiometricsEnabledState
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The inbound SSO module as the app's AuthenticationModule (settings "sdkModules"). Made once with
 * the host's SdkUtils: it sets up GlobalModuleComponents and the Okta client from the settings
 * oktaIssuer, oktaClientId and oktaScopes. Its login UI is PreLoginFragment.newInstance(sdkUtils).
 */
class InboundSSOModule(val sdkUtils: SdkUtils) : AuthenticationModule {
    init {
        GlobalModuleComponents.sdkUtils = sdkUtils
        // the pre-login screen's elements (footer links): "uiConfiguration" of the module's settings data
        GlobalModuleComponents.uiConfiguration =
            (sdkUtils as? AppSdkUtils)?.moduleConfig?.data?.getAsJsonArray("uiConfiguration")
        initializeOkta(sdkUtils)
    }

    /**
     * The signed-in user's biometric login; N_A while no one is signed in through the module,
     * SYSTEM_ENROLLMENT_NEEDED while the device has no biometric enrolled.
     */
    override suspend fun isBiometricsEnabled(context: Context): BiometricsEnabledState =
        AuthenticatedUserJWT.idToken?.let {
            when (BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> BiometricsEnabledState.SYSTEM_ENROLLMENT_NEEDED
                else -> GlobalModuleComponents.dataSource.getBiometricsEnabledState(it)
            }
        } ?: BiometricsEnabledState.N_A

    /** Set when enrolling was refused for another user's biometrics: the next call replaces them. */
    private var replaceOtherUser = false

    /**
     * Enrolling encrypts the session's refresh token behind biometrics; turning off deletes it.
     * Enrolling fails while the store keeps another user's biometrics; the call that follows that
     * refusal (the different-user dialog's OK) drops them and enrols the signed-in user.
     */
    override suspend fun updateBiometrics(enable: Boolean, context: Context): Boolean {
        val idToken = AuthenticatedUserJWT.idToken ?: return false
        if (!enable) {
            GlobalModuleComponents.dataSource.deleteBiometricsData(idToken)
            return true
        }
        val refreshToken = AuthenticatedUserJWT.refreshToken ?: return false
        if (GlobalModuleComponents.dataSource.getBiometricsEnabledState(idToken) == BiometricsEnabledState.ON) return true
        val replacing = replaceOtherUser.also { replaceOtherUser = false }
        if (!replacing && !GlobalModuleComponents.dataSource.canEnrollInBiometrics()) {
            replaceOtherUser = true
            return false
        }
        val activity = context as? AppCompatActivity ?: return false
        val result = BiometricAuthenticator(BiometricManager.from(context)).encryptAuthenticationData(activity, refreshToken)
        if (result !is BiometricAuthResult.Success) return false
        if (replacing) GlobalModuleComponents.dataSource.deleteBiometricsData(idToken)
        GlobalModuleComponents.dataSource.enrollUserInBiometrics(idToken, result.data)
        return true
    }

    companion object {
        private var oktaInitialized = false

        /** CredentialBootstrap takes one client per process. */
        @Synchronized
        private fun initializeOkta(sdkUtils: SdkUtils) {
            if (oktaInitialized) return
            val issuer = checkNotNull(sdkUtils.getSetting("oktaIssuer")) { "setting oktaIssuer missing" }
            val configuration = OidcConfiguration(
                clientId = checkNotNull(sdkUtils.getSetting("oktaClientId")) { "setting oktaClientId missing" },
                defaultScope = sdkUtils.getSetting("oktaScopes") ?: "openid email profile offline_access",
            )
            val client = OidcClient.createFromDiscoveryUrl(configuration, "$issuer/.well-known/openid-configuration".toHttpUrl())
            CredentialBootstrap.initialize(client.createCredentialDataSource(sdkUtils.applicationContext))
            oktaInitialized = true
        }
    }
}
