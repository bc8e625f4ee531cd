/*
 * A suspending contract for a biometric prompt bound to a Cipher and hosted by a fragment or an
 * activity.
 */
package com.q2.app.modules.authentication.morannon.biometrics

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import java.security.InvalidKeyException
import javax.crypto.Cipher

/**
 * Both overloads suspend until the prompt gives its result.
 */
internal interface IBiometricsPromptWrapper {
    /**
     * Only this overload declares InvalidKeyException, which Java callers must catch.
     */
    @Throws(InvalidKeyException::class, Exception::class)
    suspend fun authenticate(
        fragment: Fragment,
        cipher: Cipher
    ): BiometricsPromptWrapper.BiometricPromptResult

    suspend fun authenticate(
        activity: AppCompatActivity,
        cipher: Cipher
    ): BiometricsPromptWrapper.BiometricPromptResult
}
