package com.q2.q2_ui_components.utils

import android.content.Context

/**
 * Values the app keeps about the user between launches (e.g. the last user name), in the app's
 * private preferences file "secure_storage".
 */
class SecureStorage(context: Context) {
    private val preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    fun save(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    companion object {
        private const val FILE_NAME = "secure_storage"
    }
}
