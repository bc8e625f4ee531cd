/*
 * Sends a login with a wrong password to the stub server that the rule starts. It checks that the
 * refusal creates no session. It then maps the error code from the refused body to the message the
 * login screen would show.
 */
package com.q2.app.ws

import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.q2.app.modules.authentication.morannon.data.service.LoginErrorsService
import com.q2.app.modules.authentication.morannon.utils.ErrorsUtils
import com.q2.app.ws.util.toLoginResponseEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MobileWebServiceTest {
    @get:Rule
    val server = MobileWebServiceRule()

    @Test
    fun loginUserWithAWrongPasswordIsRefusedWithTheLoginErrorsInvalidCredentialsCode() {
        val body = JsonObject().apply {
            addProperty("userId", "alice")
            addProperty("password", "not-her-password")
        }

        // execute runs the call synchronously on the test thread, so no looper idling or waiting
        // is needed.
        val response = ServiceBuilder.getMainService().create(ServiceCalls::class.java).loginUser(body).execute()

        // The stub refuses with status 402, and the missing q2Token header shows that no session
        // token was issued.
        assertEquals(402, response.code())
        assertNull(response.headers()["q2Token"])
        val errorCode = response.errorBody()!!.string().toLoginResponseEntity().errorReturnCode
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // ErrorsUtils loads its error table from the app assets and must be initialized before
        // LoginErrorsService can turn the code into text.
        ErrorsUtils.initialize(context.assets)
        assertEquals("The login ID or password is incorrect.", LoginErrorsService(context).getHydraError(errorCode))
    }
}
