/*
 * Launches the Zelle SDK screen for the host app. start shows a loading view and asks sdkUtils for
 * SSO content using the vendorId from data. The success and error callbacks both hide the loader
 * and, when an Activity was given, start PridaliaZelleSDKActivity for a result, passing the
 * content as an Intent extra under DATA. onFailure only hides the loader.
 */
package com.q2.app.modules.pridalia_zelle_sdk

import android.app.Activity
import android.content.Intent
import com.q2.sdk_interfaces.SSOContentResponseCallback
import com.q2.sdk_interfaces.SdkUtils
import com.q2.sdk_interfaces.UIModule
import org.json.JSONObject

class EntryPoint(private val sdkUtils: SdkUtils) : UIModule {

    companion object {
        const val DATA = "com.q2.pridalia_zelle_sdk.data"
    }

    override fun start(activity: Activity?, data: JSONObject?, activityRequestCode: Int) {
        // getInt throws JSONException if vendorId is missing or not a number, while a null data
        // object falls back to code 0.
        val bannerCode = data?.getInt("vendorId") ?: 0

        sdkUtils.showLoadingView()
        sdkUtils.getSSOContent(bannerCode, object : SSOContentResponseCallback {
            override fun onFailure(exception: Throwable) {
                sdkUtils.hideLoadingView()
            }

            // Error content is forwarded exactly like SSO content. If it does not parse, the
            // activity's initData finishes itself.
            override fun onReceivingErrorContent(content: String?) {
                sdkUtils.hideLoadingView()
                if (activity != null) {
                    startPridaliaZellSDKActivity(activity, activityRequestCode, content)
                }
            }

            override fun onReceivingSSOContent(content: String?) {
                sdkUtils.hideLoadingView()
                if (activity != null) {
                    startPridaliaZellSDKActivity(activity, activityRequestCode, content)
                }
            }
        })
    }

    fun startPridaliaZellSDKActivity(activity: Activity, activityRequestCode: Int, content: String?) {
        val intent = Intent(activity, PridaliaZelleSDKActivity::class.java)
        // PridaliaZelleSDKActivity.initData reads the content back under this key.
        intent.putExtra(DATA, content)

        activity.startActivityForResult(intent, activityRequestCode)
    }

    override fun stop() {
    }
}
