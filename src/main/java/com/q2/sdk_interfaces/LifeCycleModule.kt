package com.q2.sdk_interfaces

/**
 * An SDK module that wants to hear of the app's life-cycle steps, told through SdkModuleStore.
 */
interface LifeCycleModule {
    fun onUserAuthSuccess()
}
