/*
 * Outcome of reading a cached theme: none usable, parsed JSON, or a caught exception.
 */
package com.q2.q2_ui_components_v2.theme.repository

import org.json.JSONObject

internal sealed class FetchThemeResult {
    data object NullTheme : FetchThemeResult()
    class Success(val themeJson: JSONObject) : FetchThemeResult()
    class Failure(val e: Exception) : FetchThemeResult()
}
