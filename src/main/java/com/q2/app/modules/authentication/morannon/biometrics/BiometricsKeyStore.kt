/*
 * Creates and looks up AES keys in the Android Keystore and hands out ciphers that use them in
 * AES/CBC/PKCS7 mode. Encryption runs on the cipher key. getEncryptCipher first removes any time
 * bound key, so getDecryptCipher, which prefers a time bound key when one exists, then falls back
 * to that same cipher key. Keys are fetched through getKey, which creates a missing key from its
 * matching spec. reset deletes all three aliases.
 */
package com.q2.app.modules.authentication.morannon.biometrics

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.biometric.BiometricManager
import com.bugsnag.android.Bugsnag
import com.q2.app.modules.authentication.morannon.utils.MorannonTagger
import logging.Tagged
import logging.Logger
import java.security.InvalidKeyException
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

/**
 * Class used to generate and retrieve keys and ciphers from Android Keystore for use with AES encryption
 *
 */
class BiometricsKeyStore : Tagged by MorannonTagger("BioKeyStore") {

    /**
     * The Keystore provider must be loaded before any lookup; it takes no input stream, so load is
     * passed null.
     */
    private val keyStore: KeyStore = KeyStore.getInstance(KEY_STORE).apply {
        load(null)
    }

    /**
     * Spec for a key that needs a fresh biometric check on each use and is invalidated once new
     * biometrics are enrolled, after which initialising a cipher with it throws an
     * InvalidKeyException subclass.
     */
    private val authPerUseKeyGenParams by lazy {
        KeyGenParameterSpec.Builder(ALIAS_AUTH_PER_USE, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT).run {
            setBlockModes(KeyProperties.BLOCK_MODE_CBC)
            setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
            setUserAuthenticationRequired(true)
            setInvalidatedByBiometricEnrollment(true)
            build()
        }
    }

    /**
     * Spec for a key with no user authentication requirement, so ciphers built on it can be
     * initialised without any prompt.
     */
    private val cipherKeyGenParams by lazy {
        KeyGenParameterSpec.Builder(ALIAS_CIPHER, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT).run {
            setBlockModes(KeyProperties.BLOCK_MODE_CBC)
            setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
            build()
        }
    }

    private val timeBoundKeyGenParams by lazy {
        KeyGenParameterSpec.Builder(ALIAS_TIME_BOUND, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT).run {
            setBlockModes(KeyProperties.BLOCK_MODE_CBC)
            setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
            setUserAuthenticationRequired(true)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                setUserAuthenticationParameters(60, KeyProperties.AUTH_BIOMETRIC_STRONG)
            } else {
                setUserAuthenticationValidityDurationSeconds(60)
            }
            build()
        }
    }

    /**
     * Resolves to "AES/CBC/PKCS7Padding", matching the block mode and padding set in each key spec
     * above.
     */
    private val transformation: String by lazy {
        "${KeyProperties.KEY_ALGORITHM_AES}/${KeyProperties.BLOCK_MODE_CBC}/${KeyProperties.ENCRYPTION_PADDING_PKCS7}"
    }

    /**
     * Returns an encrypt cipher on the auth-per-use key, creating the key if absent. The cipher
     * cannot process data until a biometric prompt unlocks it, and init throws if new enrolment
     * invalidated the key.
     */
    @Throws(InvalidKeyException::class)
    fun generateAuthPerUseCipher(): Cipher {
        return Cipher.getInstance(transformation).apply {
            val key = getKey(ALIAS_AUTH_PER_USE)
            init(Cipher.ENCRYPT_MODE, key)
        }
    }

    /**
     * Handles the logic of
     *  IF there's a time bound key on the device then use it
     *  OTHERWISE try to use the cipher key, or generate one if needed
     *
     * @param iv initialization vector used for decryption
     */
    fun getDecryptCipher(iv: ByteArray): Cipher {
        // The IV must be the one the encryption cipher produced; CBC decryption with any other IV
        // garbles the first block.
        return Cipher.getInstance(transformation).apply {
            if (keyStore.containsAlias(ALIAS_TIME_BOUND)) {
                val key = getKey(ALIAS_TIME_BOUND)
                init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv))
            } else {
                val key = getKey(ALIAS_CIPHER)
                init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv))
            }
        }
    }

    /**
     * Handles the logic for the encryption cipher
     *  IF there's a time bound key on the device then DELETE IT
     *  THEN get/create the cipher
     */
    fun getEncryptCipher(): Cipher {
        // A time bound key is removed before the encryption cipher is created
        if (keyStore.containsAlias(ALIAS_TIME_BOUND)) {
            Logger.tag(logTag).debug("Deleting time bound key from keystore")
            // Deleting it makes the next getDecryptCipher fall through to the cipher key, which is
            // the key this method encrypts with; left in place, decryption would pick a different
            // key than the data was encrypted with.
            keyStore.deleteEntry(ALIAS_TIME_BOUND)
        }

        return Cipher.getInstance(transformation).apply {
            val key = getKey(ALIAS_CIPHER)
            // No IV is passed, so the Keystore picks a random one; the caller must keep cipher.iv
            // to hand to getDecryptCipher later.
            init(Cipher.ENCRYPT_MODE, key)
        }
    }

    fun reset() {
        Bugsnag.leaveBreadcrumb("Deleting biometrics key from AndroidKeyStore")
        Logger.tag(logTag).debug("Deleting biometrics keys")

        // deleteKey already catches KeyStoreException per alias, so one failed alias does not stop
        // the others; this outer catch logs and reports any other exception.
        try {
            deleteKey(ALIAS_AUTH_PER_USE)
            deleteKey(ALIAS_TIME_BOUND)
            deleteKey(ALIAS_CIPHER)
        } catch (e: Exception) {
            Logger.tag(logTag).error(e, "error loading AndroidKeyStore")
            Bugsnag.notify(e)
        }
    }

    private fun deleteKey(keyAlias: String) {
        try {
            if (keyStore.containsAlias(keyAlias)) {
                keyStore.deleteEntry(keyAlias)
                Logger.tag(logTag).debug("\tDeleted $keyAlias")
            }
        } catch (e: KeyStoreException) {
            Logger.tag(logTag).error("Error trying to delete $keyAlias from keystore")
            Bugsnag.notify(e)
        }
    }

    private fun getKey(alias: String): Key {
        // Only the three known aliases pass; any other value throws IllegalArgumentException.
        require(alias == ALIAS_AUTH_PER_USE || alias == ALIAS_TIME_BOUND || alias == ALIAS_CIPHER)

        Logger.tag(logTag).debug("Using key $alias")
        // A null lookup means the alias has no key yet, so one is generated; Keystore generation
        // stores it under that alias, so later calls find it instead of creating another.
        return keyStore.getKey(alias, null) ?: generateSecretKey(alias)
    }

    /**
     * Generates a secret key for the given alias
     */
    private fun generateSecretKey(alias: String): SecretKey {
        require(alias == ALIAS_AUTH_PER_USE || alias == ALIAS_TIME_BOUND || alias == ALIAS_CIPHER)

        Logger.tag(logTag).debug("Generating new key for $alias")

        // The AndroidKeyStore provider keeps the new key inside the Keystore under the alias named
        // in the spec, rather than returning raw key bytes.
        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE)

        val keyParams = when (alias) {
            ALIAS_AUTH_PER_USE -> {
                Logger.tag(logTag).debug("\tUse auth-per-use key params")
                authPerUseKeyGenParams
            }
            ALIAS_CIPHER -> {
                Logger.tag(logTag).debug("Using cipher key params")
                cipherKeyGenParams
            }
            else -> throw IllegalArgumentException("Invalid Key Alias")
        }
        keyGenerator.init(keyParams)
        Logger.tag(logTag).debug("Generating new biometrics key")
        return keyGenerator.generateKey()
    }

    companion object {
        private const val KEY_STORE = "AndroidKeyStore"

        private const val ALIAS_CIPHER = "inboundsso.biometrics.cipher"
        private const val ALIAS_AUTH_PER_USE = "inboundsso.biometrics.alias_auth_per_use"
        private const val ALIAS_TIME_BOUND = "inboundsso.biometrics.time_bound"

        private const val AUTHENTICATORS = BiometricManager.Authenticators.BIOMETRIC_STRONG
    }
}
