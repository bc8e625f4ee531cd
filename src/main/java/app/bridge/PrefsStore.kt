package app.bridge

import android.content.Context

/** The bridge's stored flags, one string each, in the app's shared preferences. */
object PrefsStore {
    private const val FILE = "bridge_prefs"

    /** The stored value, or "" when there is none. */
    fun getString(context: Context, key: String): String =
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, "") ?: ""

    fun putString(context: Context, key: String, value: String) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }
}
