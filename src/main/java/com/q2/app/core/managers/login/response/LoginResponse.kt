package com.q2.app.core.managers.login.response

import android.content.Context
import android.content.pm.PackageManager
import org.json.JSONObject

/** Base of the login response behaviors: reads the logon answer and describes the app. */
abstract class LoginResponse {

    /** The user id of a logon answer ({"data":{"userId":…}}), 0 when it has none. */
    fun getUserID(json: JSONObject): Int = json.optJSONObject("data")?.optInt("userId", 0) ?: 0

    /** Adds the app's package and version to [meta]. */
    fun putAppSettings(meta: HashMap<String, Any>, ctx: Context) {
        meta["package"] = ctx.packageName
        try {
            ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName?.let { meta["appVersion"] = it }
        } catch (e: PackageManager.NameNotFoundException) {
            // no version to report
        }
    }
}
