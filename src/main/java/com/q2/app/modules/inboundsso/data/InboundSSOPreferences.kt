/*
 * Persists the identifier of the last user who logged in, in a private shared-preferences file,
 * and reads it back.
 */
package com.q2.app.modules.inboundsso.data

import android.content.Context
import android.content.SharedPreferences

class InboundSSOPreferences(context: Context) {
    companion object {
        private const val PREFERENCE_NAME = "com.q2.app.modules.inboundsso.data.InboundSSOPreferences"
        private const val KEY_LAST_USER_LOGGED_IN = "last_user_logged_in"
    }

    private val sharedPref: SharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    fun getLastUserIdLoggedIn(): String? =
        sharedPref.getString(KEY_LAST_USER_LOGGED_IN, null)

    /**
     * apply() updates the in-memory value at once and writes to disk asynchronously, so a later
     * read sees it; each save overwrites the previous one.
     */
    fun saveLastUserLoggedIn(userId: String) {
        with(sharedPref.edit()) {
            putString(KEY_LAST_USER_LOGGED_IN, userId)
            apply()
        }
    }
}
