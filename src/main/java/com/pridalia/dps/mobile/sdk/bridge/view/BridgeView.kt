package com.pridalia.dps.mobile.sdk.bridge.view

import android.app.Activity
import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeFragment
import com.pridalia.dps.mobile.sdk.bridge.BridgeConfig

/** The bridge embedded in a screen (not shown as a dialog). */
class BridgeView : BridgeFragment {
    constructor() : super()

    constructor(activity: Activity, config: BridgeConfig) : super(activity, config, false)
}
