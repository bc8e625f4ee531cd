/*
 * Gates string encryption and decryption behind a strong-biometric capability check and the system
 * biometric prompt, and maps every outcome onto the sealed BiometricAuthResult type. The public
 * encrypt and decrypt overloads for Fragment and AppCompatActivity hosts all go through the
 * generic authenticateWithBiometrics. That method checks capability, shows the prompt with a
 * cipher from the key store, and only when the prompt succeeds runs performCryptoOperation through
 * BiometricCipher. The default BiometricCipher is built on the same BiometricsKeyStore instance,
 * so resetting the store here also affects the keys the cipher reads. canDeviceUseBiometrics is a
 * separate capability query that shows no prompt.
 */
package com.q2.app.modules.authentication.morannon.biometrics

import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.fragment.app.Fragment
import com.q2.app.modules.authentication.morannon.utils.MorannonTagger
import com.q2.morannon.R
import logging.Logger
import reporting.BugReporter
import reporting.DefaultBugReporter
import logging.Tagged
import java.security.InvalidKeyException
import javax.crypto.BadPaddingException

/**
 * Every collaborator can be injected, and the defaults build real instances. A replaced
 * biometricsKeyStore is not seen by a default biometricCipher unless the cipher is built from that
 * same store.
 */
internal class BiometricAuthenticator (
    private val biometricManager: BiometricManager,
    private val biometricPrompt: IBiometricsPromptWrapper = BiometricsPromptWrapper(),
    private val biometricsKeyStore: BiometricsKeyStore = BiometricsKeyStore(),
    private val biometricCipher: BiometricCipher = BiometricCipher(biometricsKeyStore),
    private val bugsnag: BugReporter = DefaultBugReporter
) : Tagged by MorannonTagger("BioAuthenticator") {
    companion object {
        /**
         * Only performCryptoOperation reads these modes. Any other value throws there and comes
         * back as ErrorUnknown.
         */
        private const val MODE_ENCRYPT = 1
        private const val MODE_DECRYPT = 2
        /**
         * Only strong (class 3) biometrics are accepted, so a device that has only weak biometrics
         * or a device credential fails the capability check.
         */
        private const val AUTHENTICATORS = BiometricManager.Authenticators.BIOMETRIC_STRONG
    }

    // reusable sealed interface to return a result from biometric authentication
    sealed interface BiometricAuthResult {
        /**
         * For encryption, data holds the "base64(iv).base64(ciphertext)" string from
         * BiometricCipher; for decryption it holds the recovered plaintext.
         */
        class Success(val data: String): BiometricAuthResult
        /**
         * Returned when the key store throws InvalidKeyException during the prompt step, or when a
         * crypto operation fails with BadPaddingException.
         */
        data object ErrorMOBEnrollmentRequired: BiometricAuthResult
        /**
         * capability is the raw BiometricManager code, and errMsg is a string resource id from
         * getCapabilityErrorMessage.
         */
        data class ErrorBiometricCapability(val capability: Int, val errMsg: Int): BiometricAuthResult
        data class ErrorBioPrompt(val code: Int, val msg: String): BiometricAuthResult
        data class ErrorUnknown(val e: Exception): BiometricAuthResult
        /**
         * Returned when the device has strong-biometric hardware but no biometric enrolled in
         * system settings.
         */
        data object ErrorSystemEnrollmentRequired: BiometricAuthResult
    }

    /*
    Shows the biometric prompt and, when it succeeds, decrypts the supplied data. Returns a sealed interface item
    for successful or unsuccessful authentication and decryption.
     */
    suspend fun decryptAuthenticationData(context: Fragment, data: String): BiometricAuthResult =
        authenticateWithBiometrics(context) {
            performCryptoOperation(data, MODE_DECRYPT)
        }

    // the biometric prompt is skipped when the caller has already verified biometrics
    suspend fun encryptAuthenticationData(
        context: Fragment,
        data: String,
        biometricsAlreadyVerifiedInOuterScope: Boolean = false
    ): BiometricAuthResult =
        if (biometricsAlreadyVerifiedInOuterScope) {
            // Both the capability check and the prompt are skipped, so the caller alone decides
            // that authentication has already happened.
            performCryptoOperation(data, MODE_ENCRYPT)
        } else {
            authenticateWithBiometrics(context) {
                performCryptoOperation(data, MODE_ENCRYPT)
            }
        }

    /**
     * Mirrors the Fragment overload for activity hosts. Both reach the same generic method, which
     * dispatches on the runtime type.
     */
    suspend fun decryptAuthenticationData(
        context: AppCompatActivity,
        data: String
    ): BiometricAuthResult =
        authenticateWithBiometrics(context) {
            performCryptoOperation(data, MODE_DECRYPT)
        }

    suspend fun encryptAuthenticationData(
        context: AppCompatActivity,
        data: String,
        biometricsAlreadyVerifiedInOuterScope: Boolean = false
    ): BiometricAuthResult =
        if (biometricsAlreadyVerifiedInOuterScope) {
            performCryptoOperation(data, MODE_ENCRYPT)
        } else {
            authenticateWithBiometrics(context) {
                performCryptoOperation(data, MODE_ENCRYPT)
            }
        }

    /**
     * onSuccess runs only after a successful prompt, and its result is returned unchanged.
     */
    private suspend fun <T> authenticateWithBiometrics(
        context: T,
        onSuccess: () -> BiometricAuthResult
    ): BiometricAuthResult  {
        // Capability is checked again on every call, so enrollment changes made since the last
        // call are picked up before any prompt is shown.
        return when (val capability = biometricManager.canAuthenticate(AUTHENTICATORS)) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                try {
                    // Calls the one-parameter overload below, which chooses the prompt host and
                    // supplies the cipher.
                    when (val result = authenticateWithBiometrics(context)) {
                        is BiometricsPromptWrapper.BiometricPromptResult.Success -> {
                            onSuccess()
                        }

                        is BiometricsPromptWrapper.BiometricPromptResult.Error -> {
                            Logger.tag(logTag).debug("result - $result")
                            BiometricAuthResult.ErrorBioPrompt(result.code, result.msg.toString())
                        }
                    }
                } catch (e: InvalidKeyException) {
                    val logMsg = "Biometric Key Invalidated"
                    Logger.tag(logTag).warn(logMsg)
                    val bugsnagMsg = "InvalidKeyException when showing biometric prompt for decryption: ${e.message}"
                    bugsnag.log(bugsnagMsg)
                    // drop the invalidated key
                    biometricsKeyStore.reset()
                    BiometricAuthResult.ErrorMOBEnrollmentRequired
                } catch (e: Exception) {
                    Logger.tag(logTag).error(e, "Error while showing BiometricPrompt")
                    bugsnag.notifyError(e)
                    BiometricAuthResult.ErrorUnknown(e)
                }
            }

            // Has no message resource because the caller gets the dedicated
            // ErrorSystemEnrollmentRequired case instead.
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                val errString = capability.toString()
                bugsnag.log("Biometrics capability check - none enrolled - $errString")
                BiometricAuthResult.ErrorSystemEnrollmentRequired
            }

            else -> {
                // For example, BIOMETRIC_ERROR_HW_UNAVAILABLE ends here as
                // ErrorBiometricCapability(code, the hardware-unavailable string).
                bugsnag.log("Biometrics capability check invalid: $capability")
                BiometricAuthResult.ErrorBiometricCapability(capability, getCapabilityErrorMessage(capability))
            }
        }
    }

    // returns the message resource id for a biometric capability error code
    private fun getCapabilityErrorMessage(errCode: Int): Int {
        // Only HW_UNAVAILABLE and SECURITY_UPDATE_REQUIRED get their own message. Every other code
        // shares the unexpected-error string.
        return when (errCode) {
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> R.string._t_mob_android_login_biometrics_error_hardware_unavailable

            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> R.string._t_mob_android_login_biometrics_prompt_unexpected_error

            BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> R.string._t_mob_android_login_biometrics_prompt_unexpected_error

            BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> R.string._t_mob_android_login_biometrics_error_security_update_required

            BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> R.string._t_mob_android_login_biometrics_prompt_unexpected_error

            else -> {
                Logger.tag(logTag).info("Unhandled error code $errCode")
                R.string._t_mob_android_login_biometrics_prompt_unexpected_error
            }
        }
    }

    private suspend fun <T> authenticateWithBiometrics(
        context: T
    ): BiometricsPromptWrapper.BiometricPromptResult {
        // Each prompt calls generateAuthPerUseCipher to get a cipher. The else branch cannot be
        // reached through the public overloads, which pass only Fragment or AppCompatActivity.
        return when (context) {
             is Fragment -> biometricPrompt.authenticate(
                context,
                biometricsKeyStore.generateAuthPerUseCipher()
            )
            is AppCompatActivity -> biometricPrompt.authenticate (
                context,
                biometricsKeyStore.generateAuthPerUseCipher()
            )
            else -> {
                throw IllegalArgumentException(
                    "context must be of type androidx.fragment.app.Fragment or androidx.appcompat.app.AppCompatActivity"
                )
            }
        }
    }

    /**
     * All exceptions become result values here, so nothing thrown by BiometricCipher reaches the
     * caller.
     */
    private fun performCryptoOperation(data: String, cryptoMode: Int): BiometricAuthResult {
        return try {
            val result = when (cryptoMode) {
                MODE_ENCRYPT -> biometricCipher.encrypt(data)
                MODE_DECRYPT -> biometricCipher.decrypt(data)
                else -> {
                    throw IllegalArgumentException("Illegal cryptoMode argument $cryptoMode")
                }
            }
            BiometricAuthResult.Success(result)
        } catch (e: BadPaddingException){
            Logger.tag(logTag).warn(e, "Failed performing crypto operation $cryptoMode")
            BiometricAuthResult.ErrorMOBEnrollmentRequired
        } catch (e: Exception) {
            Logger.tag(logTag).error(e, "Failed performing crypto operation $cryptoMode")
            BiometricAuthResult.ErrorUnknown(e)
        }
    }

    /**
     * Returns true for success and for three error codes (hardware unavailable, none enrolled,
     * security update required), and false for the rest, such as NO_HARDWARE or UNSUPPORTED. Every
     * code other than success is logged to the bug reporter, including the codes that still return
     * true.
     */
    fun canDeviceUseBiometrics(): Boolean {
        val capability = biometricManager.canAuthenticate(AUTHENTICATORS)
        if (capability != BiometricManager.BIOMETRIC_SUCCESS) {
            val errString = capability.toString()
            bugsnag.log("Biometrics capability check not BIOMETRIC_SUCCESS: $errString")
        }
        return when (capability) {
            BiometricManager.BIOMETRIC_SUCCESS -> true
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> true
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> true
            BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> true

            else -> false
        }
    }
}
