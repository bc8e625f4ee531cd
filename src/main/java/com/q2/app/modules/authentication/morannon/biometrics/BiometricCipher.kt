package com.q2.app.modules.authentication.morannon.biometrics

import android.util.Base64
import com.q2.app.modules.authentication.morannon.utils.MorannonTagger
import logging.Logger
import logging.Tagged
import javax.crypto.Cipher

/**
 * Encrypts and decrypts strings of data using ciphers from [BiometricsKeyStore], which are backed by
 * the biometric prompt.
 */
class BiometricCipher(
    private val biometricsKeyStore: BiometricsKeyStore
) : Tagged by MorannonTagger("Encryptor") {
    /**
     * This will produce a string in the format that [decrypt] expects.
     */
    fun encrypt(data: String): String {
        Logger.tag(logTag).debug("Encrypting data")
        // The IV is generated with this cipher, so it is read from it and stored in front of the
        // ciphertext.
        val cipher: Cipher = biometricsKeyStore.getEncryptCipher()
        // the IV for the cipher from the keystore
        val initializationVector = Base64.encodeToString(cipher.iv, Base64.DEFAULT)
        val encryptedData = Base64.encodeToString(
            cipher.doFinal(data.toByteArray(Charsets.UTF_8)),
            Base64.DEFAULT
        )

        // '.' is never a Base64 character, so it splits IV and ciphertext unambiguously in
        // decrypt.
        return "$initializationVector.$encryptedData".apply {
            Logger.tag(logTag).debug("\tEncryption result - $this")
        }
    }

    /**
     * returns a decrypted string of binary encoded byte string/encrypted + iv data in the following
     * format:
     * base64(cipher.iv) + "." + base64(cipher.doFinal(data))
     * and will throw when the input data isn't formatted properly
     */
    fun decrypt(data: String): String {
        Logger.tag(logTag).debug("Decrypting: $data")

        // this should throw an exception if it isn't formatted right
        val (initializationVector, encryptedData) = data.split(".")
        val iv = Base64.decode(initializationVector, Base64.DEFAULT)
        val encryptedStringBytes = Base64.decode(encryptedData, Base64.DEFAULT)

        // The cipher must be built with the IV stored at encryption time, or doFinal fails or
        // returns wrong bytes.
        val cipher = biometricsKeyStore.getDecryptCipher(iv)
        // decrypt and deserialize the returned encryptedStringBytes
        val decryptionResult =  cipher.doFinal(encryptedStringBytes).toString(Charsets.UTF_8)

        Logger.tag(logTag).debug("\tDecryption finished")
        return decryptionResult
    }
}
