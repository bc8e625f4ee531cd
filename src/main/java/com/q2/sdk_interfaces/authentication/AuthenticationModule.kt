package com.q2.sdk_interfaces.authentication

import android.content.Context

/**
 * An authentication module. Its login UI returns a [LoginResponse] as a fragment result under
 * [ResultKeys.keyFragmentResult], the response itself stored under [ResultKeys.keyLoginResponse].
 */
interface AuthenticationModule {

    object ResultKeys {
        const val keyFragmentResult = "com.q2.sdk_interfaces.authentication.fragment_result"
        const val keyLoginResponse = "com.q2.sdk_interfaces.authentication.login_response"
    }

    /** Whether biometric login is on for the current user. */
    suspend fun isBiometricsEnabled(context: Context): BiometricsEnabledState

    /** Turns biometric login on or off; false when that could not be done. */
    suspend fun updateBiometrics(enable: Boolean, context: Context): Boolean
}
