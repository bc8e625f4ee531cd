/*
 * Reads and writes string values in PrefsStore by key; both calls need a non-null context.
 */
package app.bridge

import android.content.Context

abstract class LocalizedStrings {
    companion object {
        fun loadString(context: Context?, key: String): String {
            return PrefsStore.getString(context!!, key)
        }

        fun saveString(key: String, message: String, context: Context?) {
            // An empty message is stored as a decoded fallback string instead.
            PrefsStore.putString(context!!, key, if (message.isNotEmpty()) message else StringUnscrambler.decode(525, ""))
        }
    }
}
