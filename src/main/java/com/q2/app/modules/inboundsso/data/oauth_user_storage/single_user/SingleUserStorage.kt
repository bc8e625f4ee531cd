/*
 * Persists one OAuthUser as Gson JSON and a biometrics-offered flag in a private SharedPreferences
 * file, each under its own key. Reads turn a missing or unparsable entry into null, and each write
 * replaces the whole entry, so callers see either a complete user or none.
 */
package com.q2.app.modules.inboundsso.data.oauth_user_storage.single_user

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.bugsnag.android.Bugsnag
import com.google.gson.Gson
import com.q2.app.modules.inboundsso.data.oauth_user_storage.OAuthUser
import com.q2.app.modules.inboundsso.utils.InboundTagger
import logging.Logger
import logging.Tagged

class SingleUserStorage(context: Context): Tagged by InboundTagger("SingleUserStorage") {
  companion object {
    const val PREFERENCE_NAME = "com.q2.app.modules.inboundsso.single_user_storage"
    const val KEY_USER        = "user"
    const val KEY_BIOMETRICS_OFFERED  = "biometrics_offered"
  }
  private val sharedPref: SharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

  /**
   * Only the user entry is removed; the biometrics-offered flag survives, so the offer is not
   * shown again after a delete.
   */
  fun deleteUser() {
    sharedPref.edit {
      remove(KEY_USER)
    }
  }

  /**
   * Defaults to false when the flag was never written.
   */
  fun getBiometricsOffered(): Boolean = sharedPref.getBoolean(KEY_BIOMETRICS_OFFERED, false)

  fun setBiometricsOffered(offered: Boolean) {
    sharedPref.edit {
      putBoolean(KEY_BIOMETRICS_OFFERED, offered)
    }
  }

  /**
   * A missing, empty or unparsable value yields null; isEnrolledInBiometrics follows the stored
   * encrypted refresh token.
   */
  fun getUser(): OAuthUser? = sharedPref.getString(KEY_USER, "")?.takeIf { !it.isNullOrEmpty() }?.let { userString ->
    try {
      // A fresh Gson instance is created for each read.
      Gson().fromJson(userString, OAuthUser::class.java)
    } catch(e: Exception) {
      Logger.tag(logTag).error("Failed to parse $userString")
      null
    }
  }

  // The username is not persisted.
  fun saveUser(user: OAuthUser) = user.copy(username = null).let { adjustedUser ->
    Logger.tag(logTag).info("Saving user $adjustedUser")
    // If serialization fails, an empty string is stored, which getUser then reads as no user, so a
    // failed save ends up clearing the record.
    val userString = try {
      Gson().toJson(adjustedUser)
    } catch(e: Exception) {
      Logger.tag(logTag).error(e)
      Bugsnag.notify(e)
      ""
    }
    // Overwrites any previous user, as only one key holds the user.
    sharedPref.edit {
      putString(KEY_USER, userString)
    }
  }
}
