/*
 * Checks that the page's payments route in MainActivity shows the loading view and then starts
 * PridaliaZelleSDKActivity for result with the session's SSO content. The test logs in through
 * ServiceCalls, then puts the q2Token from the response header on ServiceBuilder so later calls
 * run in that session. It then reports the route through WebUiClient.onPageFinished; endSession
 * clears the token after each test.
 */
package com.q2.app.modules.pridalia_zelle_sdk

import android.os.Looper
import android.view.View
import com.google.gson.JsonObject
import com.q2.app.DeviceHost
import com.q2.app.core.online.WebFragment
import com.q2.app.core.online.WebUiClient
import com.q2.app.core.ui.MainActivity
import com.q2.app.ws.MobileWebServiceRule
import com.q2.app.ws.ServiceBuilder
import com.q2.app.ws.ServiceCalls
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EntryPointTest {
    @get:Rule
    val server = MobileWebServiceRule()

    @After
    fun endSession() {
        // Clears the session token, so the next test makes its calls without it.
        ServiceBuilder.setQ2Token(null)
    }

    @Test
    fun thePagesPaymentsRouteShowsTheLoadingViewThenOpensTheSessionsPaymentsPage() {
        DeviceHost.install()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Logs in synchronously with execute() before the route is reported, so the session exists
        // when the route asks for its content.
        val login = ServiceBuilder.getMainService().create(ServiceCalls::class.java).loginUser(JsonObject().apply {
            addProperty("userId", "alice")
            addProperty("password", "alice-Pa55")
        }).execute()
        ServiceBuilder.setQ2Token(login.headers()["q2Token"])

        val webView = WebFragment.mWebView
        // Put into history so the web view's current URL is the payments route.
        shadowOf(webView).pushEntryToHistory("http://127.0.0.1:8089/uux.aspx#/payments")
        (shadowOf(webView).webViewClient as WebUiClient).onPageFinished(webView, "http://127.0.0.1:8089/uux.aspx#/payments")
        // task by task: the session's answer may come back, and hide the view, within one idle()
        val loadingView = main.requireViewById<View>(com.q2.app.core.R.id.loading_view)
        // At most 20 single tasks, checked after each, since one idle() could show and hide the
        // view before the check.
        for (i in 0 until 20) {
            if (loadingView.visibility == View.VISIBLE) break
            shadowOf(Looper.getMainLooper()).runOneTask()
        }
        assertEquals(View.VISIBLE, loadingView.visibility)

        // Waits up to 100 × 50 ms, about 5 s, for the activity start, as the session's answer
        // arrives off the main thread.
        var started = shadowOf(main).nextStartedActivityForResult
        for (i in 0 until 100) {
            if (started != null) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(main).nextStartedActivityForResult
        }
        assertNotNull(started)
        assertEquals(PridaliaZelleSDKActivity::class.java.name, started.intent.component!!.className)
        // The DATA extra is JSON whose data object holds the session as a JSON string under data,
        // hence the second parse.
        val session = JSONObject(JSONObject(started.intent.getStringExtra(EntryPoint.DATA)!!).getJSONObject("data").getString("data"))
        assertEquals("http://127.0.0.1:8088/payments?", session.getString("URL"))
        shadowOf(Looper.getMainLooper()).idle()
        // Once the activity is started, the loading view is hidden again.
        assertEquals(View.GONE, loadingView.visibility)
    }
}
