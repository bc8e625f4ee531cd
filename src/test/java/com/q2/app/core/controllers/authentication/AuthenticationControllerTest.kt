/*
 * Robolectric tests that feed each kind of LoginResponse to a running MainActivity as a fragment
 * result and watch the LoginEvents it posts on the default EventBus. The test subscribes itself
 * after the activity is set up and queues every LoginEvent it receives. awaitAction idles the main
 * looper and polls that queue until the wanted action arrives. Tokens and cookies come from real
 * calls to the mobile web service of MobileWebServiceRule. The success cases therefore check the
 * user data, cookies, stored credentials and landing page that follow from a token the service
 * issued.
 */
package com.q2.app.core.controllers.authentication

import android.os.Looper
import android.preference.PreferenceManager
import android.webkit.CookieManager
import androidx.core.os.bundleOf
import com.google.gson.JsonObject
import com.q2.app.DeviceHost
import com.q2.app.core.events.login.LoginEvent
import com.q2.app.core.events.login.LoginEvent.LoginAction
import com.q2.app.core.online.LoginStateController
import com.q2.app.core.online.WebFragment
import com.q2.app.core.ui.MainActivity
import com.q2.app.core.utils.StorageKeys
import com.q2.app.core.utils.login.UserCredentialsHolder
import com.q2.app.ws.MobileWebServiceRule
import com.q2.app.ws.ServiceBuilder
import com.q2.app.ws.ServiceCalls
import com.q2.app.ws.ServiceCallsV2
import com.q2.app.ws.models.AuthenticateExternalUserRequestEntity
import com.q2.app.ws.models.DeviceType
import com.q2.app.ws.util.toLoginResponseEntity
import com.q2.sdk_interfaces.authentication.AuthenticationModule
import com.q2.sdk_interfaces.authentication.LoginResponse
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** A LoginResponse reaches AuthenticationController as MainActivity receives it: a fragment result. */
@RunWith(RobolectricTestRunner::class)
class AuthenticationControllerTest {
    @get:Rule
    val server = MobileWebServiceRule()
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    private val events = LinkedBlockingQueue<LoginEvent>()

    @Subscribe
    fun onLoginEvent(event: LoginEvent) {
        events.add(event)
    }

    @Before
    fun setUp() {
        // A sticky LoginEvent left by an earlier test would otherwise still be returned by
        // getStickyEvent.
        EventBus.getDefault().removeAllStickyEvents()
        // DeviceHost must be installed before MainActivity is built.
        DeviceHost.install()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        // Takes the activity through the rest of its lifecycle so the next test starts with a new
        // one.
        controller.pause().stop().destroy()
    }

    @Test
    fun oAuthTokenOfTheServiceEndsInStickySuccessWithTheUsersSessionAndTheLandingPage() {
        // The service exchanges the bearer token for a q2token, so the token delivered is one the
        // service knows.
        val q2Token = runBlocking {
            ServiceBuilder.getMainService().create(ServiceCallsV2::class.java)
                .authenticateExternalUser(AuthenticateExternalUserRequestEntity(DeviceType.PHONE.toString()), "Bearer alice-access-token")
                .body()!!.q2token
        }

        deliver(LoginResponse.OAuthTokenResponse(q2Token, "alice-id-token"))

        val success = awaitAction(LoginAction.SUCCESS)
        assertEquals(q2Token, success.q2Token)
        assertEquals(1001, success.response.getJSONObject("data").getInt("userId"))
        assertEquals("alice", success.userName)
        // cookies is one string of name=value pairs joined by "; ", hence the leading separator in
        // the second check.
        assertTrue(success.cookies.contains("mobilews_session="))
        assertTrue(success.cookies.contains("; mobilews_user=1001"))
        // SUCCESS is posted as a sticky event, so the bus still holds the same event afterwards.
        assertEquals(success, EventBus.getDefault().getStickyEvent(LoginEvent::class.java))
        assertEquals("alice-id-token", UserCredentialsHolder.getInstance().idToken)
        assertTrue(CookieManager.getInstance().getCookie(server.baseUrl()).contains("mobilews_session="))
        assertEquals(
            "LOGIN_EXTERNAL",
            PreferenceManager.getDefaultSharedPreferences(activity).getString(StorageKeys.LOGIN_LAST_USED, null)
        )
        // The landing page loads on a later turn of the main looper, so the looper is idled before
        // the web view's URL is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(WebFragment.mWebView).lastLoadedUrl.endsWith("#/landingpage"))
    }

    @Test
    fun q2TokenOfAPasswordLoginEndsInStickySuccess() {
        val q2Token = passwordLogin("bob", "bob-Pa55").headers()["q2Token"]!!

        deliver(LoginResponse.Q2TokenResponse(q2Token))

        val success = awaitAction(LoginAction.SUCCESS)
        assertEquals(q2Token, success.q2Token)
        assertEquals(1002, success.response.getJSONObject("data").getInt("userId"))
    }

    @Test
    fun unknownQ2TokenEndsInFailure() {
        deliver(LoginResponse.Q2TokenResponse("not-a-token-the-service-issued"))

        awaitAction(LoginAction.FAILED)
        assertNull(EventBus.getDefault().getStickyEvent(LoginEvent::class.java))
    }

    @Test
    fun logonUserBodyOfANativeLoginEndsInStickySuccessWithItsCookiesSet() {
        val response = passwordLogin("alice", "alice-Pa55")
        val body = response.body()!!.string()
        val setCookies = response.headers().values("Set-Cookie")

        deliver(
            LoginResponse.LogonUserBodyResponse(
                body, response.code(), body.toLoginResponseEntity().errorReturnCode,
                response.headers()["q2Token"]!!, setCookies, "alice"
            )
        )

        val success = awaitAction(LoginAction.SUCCESS)
        assertEquals(response.headers()["q2Token"], success.q2Token)
        assertEquals(1001, UserCredentialsHolder.getInstance().userId)
        // For a body response, cookies is exactly the Set-Cookie headers joined with "; ".
        assertEquals(setCookies.joinToString("; "), success.cookies)
        val cookies = CookieManager.getInstance().getCookie(server.baseUrl())
        // Only each cookie's name=value part is compared, with the attributes after the first ';'
        // cut off.
        setCookies.forEach { assertTrue(cookies.contains(it.substringBefore(';'))) }
    }

    @Test
    fun loginFailedResponseTellsLoginStateControllerOfTheFailure() {
        // LoginStateController is put in LOGGING_IN first, so the check shows that the response
        // moved it to FAILED.
        LoginStateController.getInstance().onLoginEvent(LoginEvent(LoginAction.LOGGING_IN))

        deliver(LoginResponse.LoginFailedResponse)

        assertEquals(LoginAction.FAILED, LoginStateController.getInstance().loginAction)
    }

    private fun passwordLogin(user: String, password: String) =
        ServiceBuilder.getMainService().create(ServiceCalls::class.java).loginUser(JsonObject().apply {
            addProperty("userId", user)
            addProperty("password", password)
        }).execute()

    private fun deliver(response: LoginResponse) {
        // The result is set on the activity's own fragment manager under the key that
        // AuthenticationModule names.
        activity.supportFragmentManager.setFragmentResult(
            AuthenticationModule.ResultKeys.keyFragmentResult,
            bundleOf(AuthenticationModule.ResultKeys.keyLoginResponse to response)
        )
    }

    private fun awaitAction(action: LoginAction): LoginEvent {
        // Gives up after ten seconds. Events of any other action are taken from the queue and
        // dropped.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // poll waits up to 50 ms, so background service calls can finish between looper idles.
            val event = events.poll(50, TimeUnit.MILLISECONDS)
            if (event?.action == action) return event
        }
        throw AssertionError("No LoginEvent $action")
    }
}
