/*
 * Checks SystemNotificationWebService against the local service: success returns the data file's
 * systemNotification, trimmed, and a wrong endpoint yields an Error whose exception message holds
 * the HTTP status and response body.
 */
package com.q2.app.modules.authentication.morannon.service

import com.google.gson.JsonParser
import com.q2.app.ws.MobileWebServiceRule
import com.q2.app.ws.ServiceBuilder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.mobilews.MobileWebServiceStub
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SystemNotificationWebServiceTest {
    @get:Rule
    val server = MobileWebServiceRule()

    @Test
    fun fetchesTheNotificationAndReportsAnHttpErrorWithItsBody() = runBlocking {
        val notification = JsonParser.parseString(File(MobileWebServiceStub.DEFAULT_DATA_FILE).readText())
            .asJsonObject["systemNotification"].asString

        assertEquals(
            SystemNotificationResult.Success(notification.trim()),
            SystemNotificationWebService().getSystemNotification()
        )

        // Points the shared endpoint at a path the server does not serve, so the next call gets a
        // 404.
        ServiceBuilder.setWebserviceEndpoint(server.baseUrl() + "missing/")
        val error = SystemNotificationWebService().getSystemNotification() as SystemNotificationResult.Error
        // The exception message doubles as the assertion message, so a failure shows what actually
        // came back.
        assertTrue(error.e.message, error.e.message!!.startsWith("404 : {") && "No such call" in error.e.message!!)
    }
}
