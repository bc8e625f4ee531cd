package com.q2.app.modules.authentication.morannon.utils

import android.content.res.AssetManager
import com.bugsnag.android.Bugsnag
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

object ErrorsUtils {
    private var errors = JSONObject()

    // Messages for numeric error codes are stored under "hydra<code>"
    fun getByCode(errorCode: Int): String = errors.optString("hydra$errorCode", "Unknown Error") ?: "Unknown Error"

    /**
     * A missing name yields an empty string.
     */
    fun getByName(name: String?): String = errors.optString(name, "") ?: ""

    /**
     * Must run before getByCode or getByName. On a read or parse failure the exception is reported
     * and errors stays empty.
     */
    fun initialize(assetManager: AssetManager) {
        try {
            val json = assetManager.open("conf/error-messages.json").bufferedReader().use { reader ->
                reader.readText()
            }
            errors = JSONObject(json)
        } catch (e: IOException) {
            Bugsnag.notify(e)
        } catch (e: JSONException) {
            Bugsnag.notify(e)
        }
    }
}
