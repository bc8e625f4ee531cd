package com.q2.app.modules.authentication.morannon

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import com.q2.app.modules.authentication.morannon.biometrics.BiometricAuthenticator
import com.q2.app.modules.authentication.morannon.biometrics.BiometricAuthenticator.BiometricAuthResult
import com.q2.app.modules.authentication.morannon.data.repositories.UserRepositoryFactory
import com.q2.sdk_interfaces.SdkUtils
import com.q2.sdk_interfaces.authentication.AuthenticationModule
import com.q2.sdk_interfaces.authentication.BiometricsEnabledState

/**
 * The native login as the app's AuthenticationModule (settings "sdkModules"): login ID and password
 * against the mobile web service, or the password stored behind biometrics. Made once with the
 * host's SdkUtils; its login UI (login.LoginFragment) finds it as [instance].
 */
class MorannonModule(val sdkUtils: SdkUtils) : AuthenticationModule {
    val userRepository = UserRepositoryFactory().create(sdkUtils.applicationContext)

    /** The user signed in through the login UI and the password of that session, for enrolling later. */
    internal var signedInUsername: String? = null
    internal var signedInPassword: String? = null

    init {
        instance = this
    }

    /** The signed-in user's biometric login; N_A while no one is signed in through the module. */
    override suspend fun isBiometricsEnabled(context: Context): BiometricsEnabledState {
        val username = signedInUsername ?: return BiometricsEnabledState.N_A
        val enrolled = userRepository.getUsers().any { it.username == username && it.isEnrolledInBiometrics }
        return if (enrolled) BiometricsEnabledState.ON else BiometricsEnabledState.OFF
    }

    /** Enrolling encrypts the session's password behind biometrics; turning off deletes it. */
    override suspend fun updateBiometrics(enable: Boolean, context: Context): Boolean {
        val username = signedInUsername ?: return false
        if (!enable) {
            userRepository.unEnrollFromBiometrics(username)
            return true
        }
        val password = signedInPassword ?: return false
        val activity = context as? AppCompatActivity ?: return false
        val result = BiometricAuthenticator(BiometricManager.from(context)).encryptAuthenticationData(activity, password)
        if (result !is BiometricAuthResult.Success) return false
        userRepository.addUserAndEnrollInBiometrics(username, result.data)
        return true
    }

    companion object {
        lateinit var instance: MorannonModule
    }
}
