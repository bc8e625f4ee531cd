package com.q2.app.ws

import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.q2.app.modules.authentication.morannon.data.service.LoginErrorsService
import com.q2.app.modules.authentication.morannon.utils.ErrorsUtils
import com.q2.app.ws.util.toLoginResponseEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.mobilews.MobileWebServiceStub

@RunWith(RobolectricTestRunner::class)
class MobileWebServiceTest {
    private lateinit var server: MobileWebServiceStub

    @Before
    fun startServer() {
        server = MobileWebServiceStub.start(0)
        ServiceBuilder.setWebserviceEndpoint(server.baseUrl())
    }

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun loginUserWithAWrongPasswordIsRefusedWithTheLoginErrorsInvalidCredentialsCode() {
        val body = JsonObject().apply {
            addProperty("userId", "alice")
            addProperty("password", "not-her-password")
        }

        val response = ServiceBuilder.getMainService().create(ServiceCalls::class.java).loginUser(body).execute()

        assertEquals(402, response.code())
        assertNull(response.headers()["q2Token"])
        val errorCode = response.errorBody()!!.string().toLoginResponseEntity().errorReturnCode
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        ErrorsUtils.initialize(context.assets)
        assertEquals("The login ID or password is incorrect.", LoginErrorsService(context).getHydraError(errorCode))
    }
}
