/*
 * Builds MainActivity, takes the JavaScript interface registered on the web view under "pushV2",
 * and calls its receiveMessage with a callback id and a JSON message. The answer goes back through
 * evaluateJavascript as a postMessage call that wraps the callback id and a JSON object. The send
 * helper idles the main looper and then parses that object from the last evaluated script. Each
 * send uses a different callback id, so a stale script from an earlier call fails the prefix
 * check.
 */
package com.q2.app.core.web.push_notification

import android.os.Looper
import com.q2.app.DeviceHost
import com.q2.app.core.online.WebFragment
import com.q2.app.core.ui.MainActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The page's push extension ("pushV2") on MainActivity's web view, answered by the push module
 * that the settings enable (the stand-in). The test sends what the page's script would send.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationExtensionTest {

    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var extension: PushNotificationExtension

    @Before
    fun openMainScreen() {
        DeviceHost.install()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        extension = shadowOf(WebFragment.mWebView).getJavascriptInterface("pushV2") as PushNotificationExtension
    }

    @After
    fun close() {
        controller.pause().stop().destroy()
    }

    /** Sends the page's message and returns the extension's last answer to [callbackId]. */
    private fun send(callbackId: Int, message: String): JSONObject {
        // The answer is evaluated only after the main looper runs, hence the idle() before reading
        // the script.
        extension.receiveMessage(callbackId, message)
        shadowOf(Looper.getMainLooper()).idle()
        val script = shadowOf(WebFragment.mWebView).lastEvaluatedJavascript
        val prefix = "window.q2Native && window.q2Native.postMessage($callbackId, "
        // The script is the assert's message, so a failure shows what was actually evaluated.
        assertTrue(script, script.startsWith(prefix))
        // Removing the prefix and the trailing ");" leaves just the JSON object.
        return JSONObject(script.removePrefix(prefix).removeSuffix(");"))
    }

    @Test
    fun enrollGetEnrollmentAndUnenrollGoThroughThePushModule() {
        // A successful enroll reports status 0 and echoes the three alert flags. It also reports
        // push as enabled with a non-empty fcmToken and deviceString.
        val enrolled = send(1, """{"action":"enroll","data":{"nickname":"My phone","useForAccountAlerts":true,"useForSecurityAlerts":false,"useForSacAlerts":true}}""")
        assertEquals(0, enrolled.getInt("status"))
        val data = enrolled.getJSONObject("data")
        assertEquals("My phone", data.getString("nickname"))
        assertTrue(data.getBoolean("useForAccountAlerts"))
        assertFalse(data.getBoolean("useForSecurityAlerts"))
        assertTrue(data.getBoolean("useForSacAlerts"))
        assertTrue(data.getBoolean("pushEnabledOnDevice"))
        assertTrue(data.getString("fcmToken").isNotEmpty())
        val deviceId = data.getString("deviceString")
        assertTrue(deviceId.isNotEmpty())

        // getEnrollment answers without a status, with data identical to what enroll returned.
        val state = send(2, """{"action":"getEnrollment"}""")
        assertFalse(state.has("status"))
        assertEquals(data.toString(), state.getJSONObject("data").toString())

        // Unenroll reports status 0, turns pushEnabledOnDevice off and clears deviceString.
        val unenrolled = send(3, """{"action":"unenroll"}""")
        assertEquals(0, unenrolled.getInt("status"))
        assertFalse(unenrolled.getJSONObject("data").getBoolean("pushEnabledOnDevice"))
        assertEquals("", unenrolled.getJSONObject("data").getString("deviceString"))
    }

    @Test
    fun enrollWithoutDataTakesTheDefaultAlerts() {
        // With no data the defaults are account and security alerts on and SAC alerts off.
        val enrolled = send(4, """{"action":"enroll"}""").getJSONObject("data")
        assertTrue(enrolled.getBoolean("pushEnabledOnDevice"))
        assertTrue(enrolled.getBoolean("useForAccountAlerts"))
        assertTrue(enrolled.getBoolean("useForSecurityAlerts"))
        assertFalse(enrolled.getBoolean("useForSacAlerts"))
    }
}
