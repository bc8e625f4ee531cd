/*
 * Implements SdkUtils for the tests: settings come from Settings for the given context, the Q2
 * config reports no system maintenance, presented URLs are recorded, and the other calls do
 * nothing. getSSOContent never calls its callback.
 */
package com.q2.app.modules.inboundsso

import android.content.Context
import android.os.Parcel
import com.q2.app.core.utils.Settings
import com.q2.sdk_interfaces.BrowserConfig
import com.q2.sdk_interfaces.Q2ConfigResponseCallback
import com.q2.sdk_interfaces.SSOContentResponseCallback
import com.q2.sdk_interfaces.SdkUtils
import com.q2.sdk_interfaces.WebNavigationTarget
import org.json.JSONObject

/** The host's SdkUtils as far as the pre-login module uses it: the app settings and a config. */
class TestSdkUtils(override val applicationContext: Context) : SdkUtils {
    /**
     * Both presentUrl overloads append here in call order; the target and the browser config are
     * dropped.
     */
    val presentedUrls = mutableListOf<String>()

    override fun getSetting(name: String): String? = Settings.getInstance().getSetting(applicationContext, name)

    /**
     * Calls back synchronously, before returning, with a config whose only content is the
     * maintenance flag, set to false.
     */
    override fun getQ2ConfigObject(callback: Q2ConfigResponseCallback) =
        callback.onReceivingQ2ConfigObject(JSONObject("""{"maintenance":{"SYSTEM_MAINTENANCE":false}}"""))

    override fun getSSOContent(vendorId: Int, callback: SSOContentResponseCallback) = Unit

    override fun presentUrl(url: String, target: WebNavigationTarget) {
        presentedUrls += url
    }

    override fun presentUrl(url: String, target: WebNavigationTarget, config: BrowserConfig) {
        presentedUrls += url
    }

    override fun showLoadingView() = Unit

    override fun hideLoadingView() = Unit

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    override fun describeContents() = 0
}
