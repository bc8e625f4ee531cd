/*
 * Implements SdkUtils with no behaviour, keeping only the module config it was built with so tests
 * can read which config a module received. The callbacks passed to it are never invoked,
 * presentation and loading calls do nothing, and getSetting always answers null. The Parcelable
 * part writes nothing, so a copy rebuilt through CREATOR has no config.
 */
package com.q2.app.q2_modules

import android.content.Context
import android.os.Parcel
import androidx.test.core.app.ApplicationProvider
import com.q2.sdk_interfaces.BrowserConfig
import com.q2.sdk_interfaces.Q2ConfigResponseCallback
import com.q2.sdk_interfaces.SSOContentResponseCallback
import com.q2.sdk_interfaces.SdkUtils
import com.q2.sdk_interfaces.WebNavigationTarget

/** Test double of SdkUtils: remembers the module config it was made for and does nothing else. */
class FakeSdkUtils(val config: SdkModuleConfig? = null) : SdkUtils {
    /**
     * Each read returns the Robolectric application context; none is stored.
     */
    override val applicationContext: Context get() = ApplicationProvider.getApplicationContext()
    override fun getSetting(name: String): String? = null
    override fun getQ2ConfigObject(callback: Q2ConfigResponseCallback) = Unit
    override fun getSSOContent(vendorId: Int, callback: SSOContentResponseCallback) = Unit
    override fun presentUrl(url: String, target: WebNavigationTarget) = Unit
    override fun presentUrl(url: String, target: WebNavigationTarget, config: BrowserConfig) = Unit
    override fun showLoadingView() = Unit
    override fun hideLoadingView() = Unit
    override fun writeToParcel(dest: Parcel, flags: Int) = Unit
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<FakeSdkUtils> {
            // Nothing was written to the parcel, so the rebuilt instance always has config null.
            override fun createFromParcel(source: Parcel) = FakeSdkUtils()
            override fun newArray(size: Int) = arrayOfNulls<FakeSdkUtils>(size)
        }
    }
}
