package com.q2.app.modules.authentication.morannon.service

import com.google.gson.JsonParser
import com.q2.app.ws.ServiceBuilder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.mobilews.MobileWebServiceStub
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SystemNotificationWebServiceTest {
    private lateinit var server: MobileWebServiceStub

    @Before
    fun startServer() {
        server = MobileWebServiceStub.start(0)
        ServiceBuilder.setWebserviceEndpoint(server.baseUrl())
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun fetchesTheNotificationAndReportsAnHttpErrorWithItsBody() = runBlocking {
        val notification = JsonParser.parseString(File(MobileWebServiceStub.DEFAULT_DATA_FILE).readText())
            .asJsonObject["systemNotification"].asString

        assertEquals(
            SystemNotificationResult.Success(notification.trim()),
            SystemNotificationWebService().getSystemNotification()
        )

        ServiceBuilder.setWebserviceEndpoint(server.baseUrl() + "missing/")
        val error = SystemNotificationWebService().getSystemNotification() as SystemNotificationResult.Error
        assertTrue(error.e.message, error.e.message!!.startsWith("404 : {") && "No such call" in error.e.message!!)
    }
}
