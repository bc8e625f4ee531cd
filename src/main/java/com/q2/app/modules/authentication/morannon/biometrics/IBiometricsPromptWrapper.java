package com.q2.app.modules.authentication.morannon.biometrics;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.n_2;

import java.security.InvalidKeyException;

import javax.crypto.Cipher;

import kotlin.coroutines.Continuation;

/**
 * Both overloads hand the result to the given Continuation. Only the n_2 overload declares checked
 * exceptions.
 */
public interface IBiometricsPromptWrapper {
    Object authenticate(
            n_2 activity,
            Cipher cryptoObject,
            Continuation<? super BiometricsPromptWrapper.BiometricPromptResult> continuation
            ) throws InvalidKeyException, Exception;

    Object authenticate(
            AppCompatActivity activity,
            Cipher cryptoObject,
            Continuation<? super BiometricsPromptWrapper.BiometricPromptResult> continuation
            );
}
