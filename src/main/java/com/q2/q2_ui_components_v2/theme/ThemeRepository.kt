package com.q2.q2_ui_components_v2.theme

import android.content.Context
import org.json.JSONObject

/** Loads the theme at start and replaces it with a downloaded one. */
interface ThemeRepository {
    suspend fun initialize(context: Context, provider: ThemeProvider)
    fun updateTheme(downloadURL: String, themeName: String, filemap: JSONObject)
}
