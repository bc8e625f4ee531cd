package com.q2.app.q2_modules

import com.q2.sdk_interfaces.SdkUtils

/**
 * Makes the SdkUtils that a module gets from the host app, one per module config.
 */
fun interface SdkUtilsFactory {
    fun createSdkUtils(config: SdkModuleConfig): SdkUtils
}
