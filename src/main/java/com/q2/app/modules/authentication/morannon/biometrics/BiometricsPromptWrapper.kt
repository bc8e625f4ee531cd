/*
 * Shows a system biometric prompt tied to a cipher and suspends the caller until the prompt ends,
 * turning its callbacks into one BiometricPromptResult. Either authenticate overload builds the
 * prompt on its host, attaches the cipher as a CryptoObject and gives BioAuthenticationCallback
 * the continuation, which it resumes with Success or Error.
 */
package com.q2.app.modules.authentication.morannon.biometrics

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import com.q2.app.modules.authentication.morannon.utils.MorannonTagger
import com.q2.morannon.R
import logging.Tagged
import logging.Logger
import javax.crypto.Cipher
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class BiometricsPromptWrapper : IBiometricsPromptWrapper, Tagged by MorannonTagger("BioPromptWrapper") {

    override suspend fun authenticate(fragment: Fragment, cipher: Cipher): BiometricPromptResult = suspendCoroutine { continuation ->
        BiometricPrompt(fragment, BioAuthenticationCallback(continuation)).apply {
            // requireContext throws if the fragment is not attached to a context.
            authenticate(getPromptInfo(fragment.requireContext()), BiometricPrompt.CryptoObject(cipher))
        }
    }

    override suspend fun authenticate(activity: AppCompatActivity, cipher: Cipher): BiometricPromptResult = suspendCoroutine { continuation ->
        BiometricPrompt(activity, BioAuthenticationCallback(continuation)).apply {
            authenticate(getPromptInfo(activity), BiometricPrompt.CryptoObject(cipher))
        }
    }

    private fun getPromptInfo(context: Context): BiometricPrompt.PromptInfo {
        return BiometricPrompt.PromptInfo.Builder().apply {
            setTitle(context.getString(R.string._t_mob_android_confirm_biometrics))
            // A negative button is required because only strong biometrics are allowed, with no
            // device credential fallback; tapping it arrives as onAuthenticationError.
            setNegativeButtonText(context.getString(R.string._t_cancel))
            // Lets passive biometrics such as face unlock finish without an extra confirm tap.
            setConfirmationRequired(false)
            setAllowedAuthenticators(AUTHENTICATORS)
        }.build()
    }

    class BioAuthenticationCallback(val continuation: Continuation<BiometricPromptResult>) : BiometricPrompt.AuthenticationCallback(), Tagged by MorannonTagger("BioAuthCallback") {

        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            Logger.tag(logTag).warn("Authentication Error - $errorCode : $errString")
            // Errors end the prompt, including user cancellation and the negative button, so the
            // caller receives the code to tell these apart.
            continuation.resume(BiometricPromptResult.Error(errorCode, errString))
        }

        /**
         * A rejected attempt leaves the prompt open for another try, so the continuation is not
         * resumed here; resuming it and then again on a later success or error would throw.
         */
        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            Logger.tag(logTag).debug("Authentication Failed")
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            Logger.tag(logTag).debug("Authentication Success")
            // The result carries the CryptoObject whose cipher is now unlocked for use.
            continuation.resume(BiometricPromptResult.Success(result))
        }
    }

    sealed interface BiometricPromptResult {
        data class Success(val result: BiometricPrompt.AuthenticationResult) : BiometricPromptResult
        data class Error(val code: Int, val msg: CharSequence) : BiometricPromptResult
    }

    companion object {
        private const val AUTHENTICATORS = BiometricManager.Authenticators.BIOMETRIC_STRONG
    }
}
