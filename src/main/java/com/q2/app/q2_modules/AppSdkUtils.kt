package com.q2.app.q2_modules

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.q2.app.core.events.ObserverBus
import com.q2.app.core.events.core.ShowLoadingEvent
import com.q2.app.core.online.WebFragment
import com.q2.app.core.ui.MainActivity
import com.q2.app.core.ui.over_browser.OverBrowserActivity
import com.q2.app.core.utils.Settings
import com.q2.app.ws.ServiceBuilder
import com.q2.app.ws.ServiceCallsV2
import com.q2.sdk_interfaces.BrowserConfig
import com.q2.sdk_interfaces.Q2ConfigResponseCallback
import com.q2.sdk_interfaces.SSOContentResponseCallback
import com.q2.sdk_interfaces.SdkUtils
import com.q2.sdk_interfaces.WebNavigationTarget
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The app's SdkUtils: settings from Settings, config and SSO content from the mobile web service,
 * URLs in the main web view, the in-app browser or the device's browser, and the loading view
 * through ShowLoadingEvent. [moduleConfig] is the module it was made for (null for the app's own
 * screens).
 */
class AppSdkUtils(val moduleConfig: SdkModuleConfig?) : SdkUtils {

    override val applicationContext: Context
        get() = appContext

    override fun getSetting(name: String): String? = Settings.getInstance().getSetting(appContext, name)

    override fun getQ2ConfigObject(callback: Q2ConfigResponseCallback) {
        service().getQ2Config().enqueue(ContentCallback(
            callback::onFailure,
            callback::onReceivingErrorContent
        ) { callback.onReceivingQ2ConfigObject(it?.let(::JSONObject)) })
    }

    override fun getSSOContent(vendorId: Int, callback: SSOContentResponseCallback) {
        service().getSSOContent(vendorId).enqueue(ContentCallback(
            callback::onFailure,
            callback::onReceivingErrorContent,
            callback::onReceivingSSOContent
        ))
    }

    override fun presentUrl(url: String, target: WebNavigationTarget) {
        when (target) {
            WebNavigationTarget.UUX -> {
                MainActivity.getInstance()?.removeLoginUi()
                WebFragment.mWebView?.loadUrl(url)
            }
            WebNavigationTarget.OVER_BROWSER -> appContext.startActivity(
                OverBrowserActivity.newIntent(appContext, url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            WebNavigationTarget.EXTERNAL_BROWSER -> appContext.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    /** The browser config only matters to the in-app browser, which returns on its own deep link. */
    override fun presentUrl(url: String, target: WebNavigationTarget, config: BrowserConfig) {
        presentUrl(url, target)
    }

    override fun showLoadingView() {
        ObserverBus.getInstance().postToDefault(ShowLoadingEvent(true))
    }

    override fun hideLoadingView() {
        ObserverBus.getInstance().postToDefault(ShowLoadingEvent(false))
    }

    private fun service(): ServiceCallsV2 = ServiceBuilder.getMainService().create(ServiceCallsV2::class.java)

    /** Hands a body on as content, an error body as error content, and a failed call as failure. */
    private class ContentCallback(
        private val onFailure: (Throwable) -> Unit,
        private val onErrorContent: (String?) -> Unit,
        private val onContent: (String?) -> Unit
    ) : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            try {
                if (response.isSuccessful) onContent(response.body()?.string()) else onErrorContent(response.errorBody()?.string())
            } catch (e: Exception) {
                onFailure(e)
            }
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            onFailure.invoke(t)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(moduleConfig, flags)
    }

    override fun describeContents(): Int = 0

    /** The app's SdkUtilsFactory: one AppSdkUtils per module, all over this application context. */
    class Factory(context: Context) : SdkUtilsFactory {
        init {
            appContext = context.applicationContext
        }

        override fun createSdkUtils(config: SdkModuleConfig): SdkUtils = AppSdkUtils(config)
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private lateinit var appContext: Context

        @JvmField
        val CREATOR = object : Parcelable.Creator<AppSdkUtils> {
            override fun createFromParcel(parcel: Parcel) =
                AppSdkUtils(parcel.readParcelable(SdkModuleConfig::class.java.classLoader))

            override fun newArray(size: Int) = arrayOfNulls<AppSdkUtils>(size)
        }
    }
}
