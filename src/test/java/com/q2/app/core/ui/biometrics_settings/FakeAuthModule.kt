package com.q2.app.core.ui.biometrics_settings

import android.content.Context
import com.q2.sdk_interfaces.SdkUtils
import com.q2.sdk_interfaces.authentication.AuthenticationModule
import com.q2.sdk_interfaces.authentication.BiometricsEnabledState

/**
 * Test double of an authentication module, made by SdkModuleStore from the settings: reports
 * [state], answers updateBiometrics from [answers] (true once they run out) and records each call.
 */
class FakeAuthModule(val sdkUtils: SdkUtils) : AuthenticationModule {
    var state = BiometricsEnabledState.OFF
    val answers = ArrayDeque<Boolean>()
    val updates = mutableListOf<Boolean>()

    override suspend fun isBiometricsEnabled(context: Context) = state

    override suspend fun updateBiometrics(enable: Boolean, context: Context): Boolean {
        updates.add(enable)
        val ok = answers.removeFirstOrNull() ?: true
        if (ok) state = if (enable) BiometricsEnabledState.ON else BiometricsEnabledState.OFF
        return ok
    }
}
