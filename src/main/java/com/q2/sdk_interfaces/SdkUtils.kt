package com.q2.sdk_interfaces

import android.content.Context
import android.os.Parcelable

/**
 * What the host app offers an SDK module: its settings, its config, SSO content, navigation and
 * the loading view. Parcelable, so a module's screens can receive it in an intent or a bundle.
 */
interface SdkUtils : Parcelable {
    val applicationContext: Context

    fun getSetting(name: String): String?

    fun getQ2ConfigObject(callback: Q2ConfigResponseCallback)

    fun getSSOContent(vendorId: Int, callback: SSOContentResponseCallback)

    fun presentUrl(url: String, target: WebNavigationTarget)

    fun presentUrl(url: String, target: WebNavigationTarget, config: BrowserConfig)

    fun showLoadingView()

    fun hideLoadingView()
}
