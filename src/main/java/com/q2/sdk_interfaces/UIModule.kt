package com.q2.sdk_interfaces

import android.app.Activity
import org.json.JSONObject

/**
 * An SDK module with a screen of its own, started by the host app.
 */
interface UIModule {
    fun start(activity: Activity?, data: JSONObject?, activityRequestCode: Int)

    fun stop()
}
