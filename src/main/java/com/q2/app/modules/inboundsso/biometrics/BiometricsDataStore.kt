/*
 * Wraps one private SharedPreferences file that holds an encrypted refresh token, a sub token and
 * a flag for whether the enrollment screen has been seen. Public methods save or delete the token
 * pair together, and each private helper writes its own editor with apply(). apply() updates the
 * in-memory values at once and writes to disk in the background. The getters read straight from
 * the preferences on every call, so they reflect the latest edit made through this class.
 */
package com.q2.app.modules.inboundsso.biometrics

import android.content.Context
import android.content.SharedPreferences
import com.q2.app.modules.inboundsso.utils.InboundTagger
import logging.Logger
import logging.Tagged

/**
 * A repository that handles all of the data associated with user biometrics.
 *
 * := data
 * - A refresh token (encrypted refresh token)
 * - A jwtToken
 * - A boolean flag for if they've been seen the enrollment page before
 */
class BiometricsDataStore(context: Context) : Tagged {
    private val tagger = InboundTagger("BioDataStore")
    override val logTag: String
        get() = tagger.logTag
    override val prefix: String
        get() = tagger.prefix
    override val suffix: String
        get() = tagger.suffix

    /**
     * Null when no token has been saved or after deleteEnabledBiometricInformation.
     */
    val refreshToken: String?
        get() = sharedPref.getString(KEY_BIO_ENCRYPTED_REFRESH_TOKEN, null)

    /**
     * This property and subToken read the same key, so they always return the same value.
     */
    val biometricsEnabledUserSubToken: String?
        get() = sharedPref.getString(KEY_JWT_SUB_TOKEN, null)

    val subToken: String?
        get() = sharedPref.getString(KEY_JWT_SUB_TOKEN, null)

    /**
     * Declared after the getters but initialized at construction, so it is set before any getter
     * can run.
     */
    private val sharedPref: SharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    companion object {
        private const val KEY_BIO_ENCRYPTED_REFRESH_TOKEN = "bio_encrypted_refresh_token"
        private const val KEY_FIRST_TIME_VIEWING_ENROLLMENT = "first_time_viewing_enrollment"
        private const val KEY_JWT_SUB_TOKEN = "jwt_sub_token"
        private const val PREFERENCE_NAME = "com.q2.app.biometrics.storage"
    }

    /**
     * Writes the refresh token first and then the sub token, each in a separate edit.
     */
    fun saveEnabledBiometricInformation(encryptedRefreshToken: String, subToken: String) {
        saveRefreshToken(encryptedRefreshToken)
        saveBiometricsEnabledUserSubToken(subToken)
    }

    /**
     * Removes all three keys. Afterwards refreshToken and subToken read null, and
     * isFirstTimeViewingEnrollment reads true again.
     */
    fun deleteEnabledBiometricInformation() {
        deleteRefreshToken()
        deleteBiometricsEnabledUserSubToken()
        val editor = sharedPref.edit()
        editor.remove(KEY_FIRST_TIME_VIEWING_ENROLLMENT)
        editor.apply()
    }

    private fun saveRefreshToken(refreshToken: String) {
        val editor = sharedPref.edit()
        editor.putString(KEY_BIO_ENCRYPTED_REFRESH_TOKEN, refreshToken)
        editor.apply()
    }

    private fun saveBiometricsEnabledUserSubToken(userSubToken: String) {
        val editor = sharedPref.edit()
        editor.putString(KEY_JWT_SUB_TOKEN, userSubToken)
        editor.apply()
    }

    private fun deleteBiometricsEnabledUserSubToken() {
        Logger.tag(logTag).log("Deleting sub token from BiometricsDataStore.")
        val editor = sharedPref.edit()
        editor.remove(KEY_JWT_SUB_TOKEN)
        editor.apply()
    }

    private fun deleteRefreshToken() {
        Logger.tag(logTag).log("Deleting encrypted refresh token from BiometricsDataStore.")
        val editor = sharedPref.edit()
        editor.remove(KEY_BIO_ENCRYPTED_REFRESH_TOKEN)
        editor.apply()
    }

    /**
     * Defaults to true when the key is absent. For example, on a fresh store it reads true until
     * it is set to false, and it returns to true after deleteEnabledBiometricInformation.
     */
    var isFirstTimeViewingEnrollment: Boolean
        get() = sharedPref.getBoolean(KEY_FIRST_TIME_VIEWING_ENROLLMENT, true)
        set(value) {
            val editor: SharedPreferences.Editor = sharedPref.edit()
            editor.putBoolean(KEY_FIRST_TIME_VIEWING_ENROLLMENT, value)
            editor.apply()
        }
}
