/*
 * Creates and keeps an AES key in the Android Keystore that needs user authentication, and hands
 * out a cipher set up to encrypt with it. getBiometricsEncryptCipher looks up the key under a
 * fixed alias, generates it on first use, and initializes an AES/CBC/PKCS7 cipher in encrypt mode.
 * deleteBiometricsKey removes that alias, so the next cipher request generates a fresh key.
 */
package com.q2.app.core.ui.login

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import com.bugsnag.android.Bugsnag
import logging.Logger
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

class BiometricsKeyGen {

  companion object {
    const val KEY_ALIAS = "biometrics_key"
    const val KEY_STORE = "AndroidKeyStore"
  }

  // The key can only be used after user authentication and is invalidated when biometrics are enrolled.
  private val keyGenParameterSpec: KeyGenParameterSpec by lazy {
    KeyGenParameterSpec.Builder(KEY_ALIAS,
        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
        .setUserAuthenticationRequired(true)
        .setInvalidatedByBiometricEnrollment(true)
        .build()
  }

  private fun generateSecretKey(): SecretKey {
    val keyGenerator =
      KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE)
    keyGenerator.init(keyGenParameterSpec)
    Logger.info("Generating new biometrics key")
    return keyGenerator.generateKey()
  }

  private fun getSecretKey(): Key {
    val keyStore = KeyStore.getInstance(KEY_STORE)
    // The Keystore must be loaded before it can be queried; this one takes no stream or password.
    keyStore.load(null)
    // A missing alias gives null, so the first call creates and stores the key and later calls
    // reuse it.
    return keyStore.getKey(KEY_ALIAS, null) ?: generateSecretKey()
  }

  fun deleteBiometricsKey() {
    Bugsnag.leaveBreadcrumb("Deleting biometrics key from $KEY_STORE")
    Logger.info("Deleting $KEY_ALIAS from $KEY_STORE")
    try {
      KeyStore.getInstance(KEY_STORE).apply {
        load(null)
        // Only an existing entry is deleted, so with no key stored this does nothing beyond
        // logging.
        if (containsAlias(KEY_ALIAS)) {
          deleteEntry(KEY_ALIAS)
        }
      }
    } catch (keyStoreException: KeyStoreException) {
      Logger.error(keyStoreException, "Error trying to delete key :$KEY_ALIAS from $KEY_STORE")
      Bugsnag.notify(keyStoreException)
    }
  }

  fun getBiometricsEncryptCipher(): Cipher {
    // This transformation has to fit the block mode and padding allowed by the key spec.
    return Cipher.getInstance(
        KeyProperties.KEY_ALGORITHM_AES + "/"
            + KeyProperties.BLOCK_MODE_CBC + "/"
            + KeyProperties.ENCRYPTION_PADDING_PKCS7
    ).apply { init(Cipher.ENCRYPT_MODE, getSecretKey()) }
  }
}
