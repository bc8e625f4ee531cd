/*
 * Reads six theme values from the themevars object of a theme JSON, turning url(...) references
 * into file paths through a file map. Each property is resolved once at construction; any lookup
 * failure is sent to Bugsnag and yields an empty string.
 */
package com.q2.q2_ui_components_v2.theme

import com.bugsnag.android.Bugsnag
import org.json.JSONObject

class ThemeData(themeJson: JSONObject?, fileMapJsonObject: JSONObject = JSONObject()) {

    /**
     * With a null themeJson, let yields null and toString() turns it into the text "null".
     */
    internal val mobAuthLowerComplianceTextAlignment = themeJson?.let { resolveThemeValue(it, fileMapJsonObject, "mobAuthLowerComplianceTextAlignment") }.toString()
    internal val mobAuthUpperComplianceTextAlignment = themeJson?.let { resolveThemeValue(it, fileMapJsonObject, "mobAuthUpperComplianceTextAlignment") }.toString()
    internal val phoneLoginBackgroundLandscapeImg = themeJson?.let { resolveThemeValue(it, fileMapJsonObject, "phone-loginBackgroundLandscapeImg") }.toString()
    internal val phoneLoginBackgroundLandscapePos = themeJson?.let { resolveThemeValue(it, fileMapJsonObject, "phone-loginBackgroundLandscapePos") }.toString()
    internal val phoneLoginBackgroundPortraitImg = themeJson?.let { resolveThemeValue(it, fileMapJsonObject, "phone-loginBackgroundPortraitImg") }.toString()
    internal val phoneLoginBackgroundPortraitPos = themeJson?.let { resolveThemeValue(it, fileMapJsonObject, "phone-loginBackgroundPortraitPos") }.toString()

    fun resolveThemeValue(json: JSONObject, fileMap: JSONObject, key: String): String {
        return try {
            val obj: JSONObject = json.getJSONObject("themevars")
            when {
                // Example: url('bg.png') has length 13; substring(5, 11) drops the five-character
                // prefix and two-character suffix, leaving bg.png.
                obj.has(key) && obj.getString(key).startsWith("url(") -> resolveAsset(fileMap, obj.getString(key).substring(5, obj.getString(key).length - 2))
                else -> obj.getString(key)
            }
        } catch (e: Exception) {
            Bugsnag.notify(e)
            ""
        }
    }

    fun resolveAsset(fileMap: JSONObject, path: String): String =
        try {
            when {
                // Paths without the assets/ prefix get it added, so img/a.png is looked up as
                // assets/img/a.png; a missing key throws and is caught below.
                path.isNotEmpty() && !path.startsWith("assets/") -> fileMap.getString("assets/$path")
                else -> fileMap.getString(path)
            }
        } catch (e: Exception) {
            Bugsnag.notify(e)
            ""
        }
}
