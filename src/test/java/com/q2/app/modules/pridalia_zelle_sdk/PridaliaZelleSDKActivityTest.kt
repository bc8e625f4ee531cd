/*
 * Opens PridaliaZelleSDKActivity with the EntryPoint.DATA extra. Session content puts a
 * BridgeView, set up from the session's token and URL, in the pridalia_sdk_webview container.
 * Content without a session closes the screen as cancelled. open() registers the connectivity
 * service on the base context under the name the bridge looks up, runs the activity through setup
 * and idles the main looper so the fragment work has run.
 */
package com.q2.app.modules.pridalia_zelle_sdk

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.bridge.BridgeSettings
import app.bridge.StringDecoder
import com.pridalia.dps.mobile.sdk.bridge.view.BridgeView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl

@RunWith(RobolectricTestRunner::class)
class PridaliaZelleSDKActivityTest {

    private fun open(content: String): PridaliaZelleSDKActivity {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The device answers the bridge's look-up of the connectivity service, whose name is a
        // hidden text (here the stand-in's "").
        Shadow.extract<ShadowContextImpl>(context.baseContext)
            .setSystemService(StringDecoder.decode(3, ""), context.getSystemService(ConnectivityManager::class.java))
        // The content goes in as a string extra, as EntryPoint passes it.
        val intent = Intent(context, PridaliaZelleSDKActivity::class.java).putExtra(EntryPoint.DATA, content)
        val activity = Robolectric.buildActivity(PridaliaZelleSDKActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** SSO content as the mobile web service sends it: the session is a JSON string inside data.data. */
    private fun ssoContent(url: String) = JSONObject().put("data", JSONObject().put("data",
        JSONObject().put("URL", url).put("instID", "inst-1").put("product", "payments").put("token", "en-US").toString())).toString()

    @Test
    fun theSessionsPaymentsPageOpensInTheBridge() {
        // The URL ends in "?" as the mobile web service gives it.
        val activity = open(ssoContent("http://127.0.0.1:8088/payments?"))

        val bridgeView = activity.supportFragmentManager.findFragmentById(R.id.pridalia_sdk_webview) as BridgeView
        // The session's token field becomes the bridge's Accept-Language header.
        assertEquals("en-US", bridgeView.config.acceptLanguageHeader)
        // The loaded URL is the session URL without its trailing "?", followed by the bridge's
        // height and width settings.
        assertEquals("http://127.0.0.1:8088/payments${BridgeSettings.webViewHeight}${BridgeSettings.webViewWidth}",
            shadowOf(bridgeView.binding!!.webView).lastLoadedUrl)
        // The bridge's dialog texts include a titled entry for contacts.
        assertEquals("Contacts", (bridgeView.config.getDialogTexts()["pd_contact"] as Map<*, *>)["title"])
    }

    @Test
    fun contentThatIsNoSessionOpensNoBridgeAndClosesTheScreen() {
        // Valid JSON, but without the data.data session.
        val activity = open("{\"error\":\"No SSO content\"}")

        // No bridge is added, and the activity finishes with RESULT_CANCELED so the caller sees
        // the content was not used.
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.pridalia_sdk_webview))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
