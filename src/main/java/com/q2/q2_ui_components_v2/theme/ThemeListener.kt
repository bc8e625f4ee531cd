package com.q2.q2_ui_components_v2.theme

import org.json.JSONObject

/** Told each time a theme is published, with the filemap that resolves its url(...) assets. */
interface ThemeListener {
    fun onThemeUpdated(theme: JSONObject, filemap: JSONObject)
}
