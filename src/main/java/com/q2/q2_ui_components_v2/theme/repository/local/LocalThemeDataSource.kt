/*
 * Caches a theme as a JSON string in private shared preferences and reads it back. readCachedTheme
 * runs on readDispatcher, which is IO by default, and turns the stored string into a
 * FetchThemeResult. saveTheme writes the string asynchronously.
 */
package com.q2.q2_ui_components_v2.theme.repository.local

import android.content.Context
import android.content.SharedPreferences
import com.q2.q2_ui_components_v2.theme.repository.FetchThemeResult
import logging.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

internal class LocalThemeDataSource(
    context: Context,
    private val readDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    private val preferences: SharedPreferences

    init {
        preferences = context.getSharedPreferences(TABLE_NAME, Context.MODE_PRIVATE)
    }

    companion object {
        /**
         * Preferences file name and key; changing either leaves previously saved themes
         * unreadable.
         */
        const val TABLE_NAME = "com.q2.q2_ui_components_v2.theme.repository.local.local_theme_storage"
        const val FIELD_THEME = "com.q2.q2_ui_components_v2.theme.repository.local.field_theme"
    }

    suspend fun readCachedTheme(): FetchThemeResult = withContext(readDispatcher) {

        Logger.debug("Fetching theme from local data source")
        return@withContext try {

            val themeJson = preferences.getString(FIELD_THEME, "")
            val theme = themeJson?.let { parseCachedTheme(it) }
            // A stored string that does not parse gives null here, and so NullTheme rather than
            // Failure, because parseCachedTheme catches the JSONException itself.
            theme?.let { FetchThemeResult.Success(it) } ?: FetchThemeResult.NullTheme
        } catch (ex: Exception) {

            Logger.error(ex, "Exception while attempting to read cached theme")

            FetchThemeResult.Failure(ex)
        }
    }

    private fun parseCachedTheme(jsonString: String): JSONObject? {
        Logger.debug("Parsing theme to JSONObject")
        return try {

            JSONObject(jsonString)
        } catch (ex: JSONException) {

            Logger.warn(ex, "Failed to parse jsonString: $jsonString")
            null
        }
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * failed write is not reported to the caller.
     */
    fun saveTheme(themeJson: JSONObject) {
        preferences
            .edit()
            .putString(FIELD_THEME, themeJson.toString())
            .apply()

    }

}
