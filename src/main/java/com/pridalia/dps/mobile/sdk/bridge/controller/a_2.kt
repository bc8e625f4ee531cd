package com.pridalia.dps.mobile.sdk.bridge.controller

import android.app.Activity
import com.pridalia.dps.mobile.sdk.bridge.view.BridgeView
import q3.b_2

/** The payments SDK's controller: builds the bridge view that shows the payments page of [config]. */
class a_2(private val activity: Activity, private val config: b_2) {
    fun a(): BridgeView = BridgeView(activity, config)
}
