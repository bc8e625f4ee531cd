package com.q2.app.modules.pridalia_zelle_sdk

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.q2.app.q2_modules.AppSdkUtils
import com.q2.app.q2_modules.SdkModuleStore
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
        ServiceBuilder.setQ2Token(null)
    }

    @Test
    fun startedFromTheAppThePaymentsModuleOpensTheSessionsPaymentsPage() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val login = ServiceBuilder.getMainService().create(ServiceCalls::class.java).loginUser(JsonObject().apply {
            addProperty("userId", "alice")
            addProperty("password", "alice-Pa55")
        }).execute()
        ServiceBuilder.setQ2Token(login.headers()["q2Token"])
        SdkModuleStore.initialize(AppSdkUtils.Factory(context), JSONObject(context.assets.open("conf/settings.json").bufferedReader().readText()))
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        val module = SdkModuleStore.getUIModule("pridaliaZelleSdk")
        module.start(host, JSONObject().put("vendorId", 7), 11)

        var started = shadowOf(host).nextStartedActivityForResult
        for (i in 0 until 100) {
            if (started != null) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(host).nextStartedActivityForResult
        }
        assertNotNull(started)
        assertEquals(PridaliaZelleSDKActivity::class.java.name, started.intent.component!!.className)
        assertEquals(11, started.requestCode)
        val session = JSONObject(JSONObject(started.intent.getStringExtra(EntryPoint.DATA)!!).getJSONObject("data").getString("data"))
        assertEquals("http://127.0.0.1:8088/payments?", session.getString("URL"))

        module.stop()
    }
}
