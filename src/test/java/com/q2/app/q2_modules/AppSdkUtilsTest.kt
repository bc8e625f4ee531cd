/*
 * Checks AppSdkUtils against the stub mobile web service that MobileWebServiceRule starts for each
 * test. Each test turns the callback API into a CompletableFuture. The expected callback completes
 * it with its value, and the other two complete it exceptionally. The timed get then returns the
 * value, rethrows the unexpected outcome, or fails after ten seconds. setUp builds the utils
 * through AppSdkUtils.Factory from a fixed payments module config, so every call runs as that
 * module.
 */
package com.q2.app.q2_modules

import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.q2.app.ws.MobileWebServiceRule
import com.q2.sdk_interfaces.Q2ConfigResponseCallback
import com.q2.sdk_interfaces.SSOContentResponseCallback
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppSdkUtilsTest {
    @get:Rule
    val server = MobileWebServiceRule()
    private lateinit var sdkUtils: AppSdkUtils

    @Before
    fun setUp() {
        val config = SdkModuleConfig("payments", "payments", "com.example.EntryPoint", JsonObject(), true, null, null)
        // The cast expects the factory to return an AppSdkUtils; any other SdkUtils type fails
        // setUp with ClassCastException.
        sdkUtils = AppSdkUtils.Factory(ApplicationProvider.getApplicationContext()).createSdkUtils(config) as AppSdkUtils
    }

    @Test
    fun q2ConfigComesFromTheMobileWebService() {
        val answer = CompletableFuture<JSONObject?>()
        sdkUtils.getQ2ConfigObject(object : Q2ConfigResponseCallback {
            override fun onFailure(exception: Throwable) { answer.completeExceptionally(exception) }
            override fun onReceivingErrorContent(errorContent: String?) { answer.completeExceptionally(AssertionError(errorContent)) }
            override fun onReceivingQ2ConfigObject(config: JSONObject?) { answer.complete(config) }
        })

        // The `!!` fails the test if the service answered with a null config.
        val config = answer.get(10, TimeUnit.SECONDS)!!
        // The served config must hold a maintenance object whose SYSTEM_MAINTENANCE is false; a
        // missing key throws JSONException and fails the test as well.
        assertFalse(config.getJSONObject("maintenance").getBoolean("SYSTEM_MAINTENANCE"))
    }

    @Test
    fun ssoContentWithoutASessionArrivesAsErrorContent() {
        val answer = CompletableFuture<String?>()
        // Vendor 7 is asked for with no signed-in session, so the reply must come through
        // onReceivingErrorContent; SSO content arriving is treated as a failure.
        sdkUtils.getSSOContent(7, object : SSOContentResponseCallback {
            override fun onFailure(exception: Throwable) { answer.completeExceptionally(exception) }
            override fun onReceivingErrorContent(content: String?) { answer.complete(content) }
            override fun onReceivingSSOContent(content: String?) { answer.completeExceptionally(AssertionError(content)) }
        })

        // The error content must be a JSON body whose errorMessage is exactly "Unknown session
        // token".
        assertEquals("Unknown session token", JSONObject(answer.get(10, TimeUnit.SECONDS)!!).getString("errorMessage"))
    }
}
