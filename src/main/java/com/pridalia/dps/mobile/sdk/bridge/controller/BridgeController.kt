package com.pridalia.dps.mobile.sdk.bridge.controller

import android.app.Activity
import com.pridalia.dps.mobile.sdk.bridge.BridgeConfig
import com.pridalia.dps.mobile.sdk.bridge.view.BridgeView

/** The payments SDK's controller: builds the bridge view that shows the payments page of [config]. */
class BridgeController(private val activity: Activity, private val config: BridgeConfig) {
    fun createBridgeView(): BridgeView = BridgeView(activity, config)
}
