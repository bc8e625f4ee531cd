/*
 * Stores a JSON settings object and exposes its package string.
 */
package app.settings

import org.json.JSONObject

object PackageSettings {
    private lateinit var settings: JSONObject
    /**
     * Reading this before setSettings throws, as settings is lateinit.
     */
    val `package`: String
        get() {
            return settings.getString("package")
        }

    fun setSettings(jsonObject: JSONObject) {
        settings = jsonObject
    }
}
