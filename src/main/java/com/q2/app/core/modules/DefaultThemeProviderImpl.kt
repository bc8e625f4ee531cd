/*
 * Supplies theme JSON: the bundled default theme, read from assets on a background dispatcher, and
 * a file map kept in the default shared preferences.
 */
package com.q2.app.core.modules

import android.content.Context
import android.preference.PreferenceManager
import com.q2.q2_ui_components_v2.theme.ThemeProvider
import logging.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class DefaultThemeProviderImpl(
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : ThemeProvider {

    /**
     * Runs on defaultDispatcher, which is Dispatchers.Default unless one is injected. A missing
     * asset or malformed JSON throws to the caller.
     */
    override suspend fun getDefaultTheme(context: Context): JSONObject =
        withContext(defaultDispatcher) {
            Logger.tag("ThemeDependencyProvider").debug("Reading default theme")
            val inputStream = context.assets.open("conf/default-theme.json")
            val jsonString = inputStream.bufferedReader().use { it.readText() }
            JSONObject(jsonString)
        }

    /**
     * Runs on the caller's context. A missing key yields "", which JSONObject rejects; that error,
     * like any other exception here, gives an empty JSONObject.
     */
    override suspend fun getFilemap(context: Context): JSONObject {
        return try {
            val jsonString =
                PreferenceManager.getDefaultSharedPreferences(context)
                    .getString("Q2CONFIG_FILEMAP", "")
            jsonString?.let { JSONObject(jsonString) }
        } catch (ex: Exception) {
            null
        } ?: JSONObject()
    }
}
