package com.q2.q2_ui_components_v2.theme

import android.content.Context
import org.json.JSONObject

/** Supplies the theme that ships with the app and the current filemap. */
interface ThemeProvider {
    suspend fun getDefaultTheme(context: Context): JSONObject
    suspend fun getFilemap(context: Context): JSONObject
}
