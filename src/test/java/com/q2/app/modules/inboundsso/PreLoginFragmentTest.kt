/*
 * Drives MainActivity under Robolectric while no one is signed in, and checks the pre-login
 * fragment tagged "login_ui" through its PreLoginViewModel. The tests cover sign-in through
 * OktaHost's browser flow, a handed-over token the bank refuses, the page's return to its login
 * route, a footer link, restoration in a new process and the enrolment redirect back into
 * MainActivity. setUp first resets the process-wide state: the module's data source,
 * SdkModuleStore, sticky EventBus events and the login state. Results are read from the sticky
 * LoginEvent and the fragment manager. Waits go through OktaHost.idleUntil, with the main looper
 * stepped in 50 ms slices where the UI needs frames.
 */
package com.q2.app.modules.inboundsso

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.q2.app.core.events.login.LoginEvent
import com.q2.app.core.events.login.LoginEvent.LoginAction
import com.q2.app.core.online.LoginStateController
import com.q2.app.core.online.WebFragment
import com.q2.app.core.online.WebUiClient
import com.q2.app.core.ui.MainActivity
import com.q2.app.core.utils.Settings
import com.q2.app.core.utils.Utils
import com.q2.app.core.utils.login.UserCredentialsHolder
import com.q2.app.modules.authentication.morannon.utils.UIMessage
import com.q2.app.modules.inboundsso.data.AuthenticatedUserJWT
import com.q2.app.modules.inboundsso.pre_login.PreLoginFragment
import com.q2.app.modules.inboundsso.pre_login.PreLoginViewModel
import com.q2.app.q2_modules.AppSdkUtils
import com.q2.app.q2_modules.SdkModuleStore
import com.q2.app.ws.MobileWebServiceRule
import app.compliance.ui.parseLogoUrl
import kotlinx.coroutines.flow.update
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowChoreographer
import ui.footer.LinkTarget
import ui.footer.LinkType
import ui.footer.parseFooterLinks
import java.net.URLDecoder
import java.time.Duration

/**
 * MainActivity shows the module's pre-login screen while no one is signed in; its login goes
 * through the identity provider and the mobile web service stand-ins and ends in the fragment
 * result that MainActivity hands to AuthenticationController.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class PreLoginFragmentTest {
    /**
     * JUnit applies this rule around every test; the bank logins that the sign-in flows make run
     * against the service it provides.
     */
    @get:Rule
    val bank = MobileWebServiceRule()

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        ShadowChoreographer.setPaused(true) // no frames while idling: the spinner's animation never ends
        // The identity provider signs this account in whenever a test completes its browser flow,
        // so every sign-in in this class ends as this user.
        OktaHost.idp.setSignedInUser("alice@example.test")
        // as in a new process: the module's process-wide user store is made again, against this bank
        GlobalModuleComponents::class.java.getDeclaredField("_dataSource").apply { isAccessible = true }.set(null, null)
        // TestSdkUtils answers settings from Settings for this app and gives a config whose
        // maintenance flag is false, so the module starts as the app would.
        SdkModuleStore.initialize({ TestSdkUtils(app) }, Settings.getInstance().getAllSettings(app))
        // Without this, a sticky SUCCESS left by an earlier test would end the SUCCESS waits below
        // at once.
        EventBus.getDefault().removeAllStickyEvents()
        LoginStateController.getInstance().setUUXLoadedLoginPage() // no one signed in
    }

    /**
     * Every controller that openMainActivity builds, kept so tearDown can take each one down.
     */
    private val opened = mutableListOf<ActivityController<MainActivity>>()

    /**
     * The controller is recorded before setup() takes the activity through create, start and
     * resume, so tearDown finds it even if setup throws.
     */
    private fun openMainActivity() = Robolectric.buildActivity(MainActivity::class.java).also { opened += it }.setup().get()

    @After
    fun tearDown() {
        // Each opened activity is taken down in lifecycle order, so observers it registered are
        // released before the next test.
        opened.forEach { it.pause().stop().destroy() }
        // Reinitialising with an empty settings object keeps this test's settings out of the store
        // for the next one.
        SdkModuleStore.initialize({ TestSdkUtils(ApplicationProvider.getApplicationContext()) }, JSONObject())
        AuthenticatedUserJWT.logout()
    }

    @Test
    fun loginOnThePreLoginScreenEndsInLoginSuccess() {
        val activity = openMainActivity()
        // The cast fails on null or on any other fragment, so this line also asserts that the
        // pre-login screen is shown.
        val fragment = activity.supportFragmentManager.findFragmentByTag("login_ui") as PreLoginFragment
        // Returns the instance already held in the fragment's ViewModelStore, so the states read
        // here are the screen's own.
        val viewModel = ViewModelProvider(fragment)[PreLoginViewModel::class.java]

        viewModel.oauthAuthorization(fragment) // what the login button does
        OktaHost.completeBrowserFlow()
        // Either the enrolment offer or a non-empty session token ends the wait; which one comes
        // first depends on whether biometrics can be offered.
        OktaHost.idleUntil { viewModel.uiState.value.showBiometricsEnrollment || !viewModel.q2Token.value.isNullOrEmpty() }
        // Passing false answers "not now" on the enrolment sheet, and the login continues without
        // biometrics.
        if (viewModel.uiState.value.showBiometricsEnrollment) viewModel.biometricsEnrollmentFinished(false, fragment)

        // The SUCCESS event is posted as sticky, so it can still be read after the wait, and again
        // on the next line.
        OktaHost.idleUntil { EventBus.getDefault().getStickyEvent(LoginEvent::class.java)?.action == LoginAction.SUCCESS }
        val success = EventBus.getDefault().getStickyEvent(LoginEvent::class.java)
        // The event must carry the token the view model obtained, and the holder must keep the
        // same id token as the JWT store.
        assertEquals(viewModel.q2Token.value, success.q2Token)
        assertEquals("alice", success.userName)
        assertEquals(AuthenticatedUserJWT.idToken, UserCredentialsHolder.getInstance().idToken)
        // MainActivity takes the login UI away on the main thread
        OktaHost.idleUntil {
            // Each pass advances the main looper 50 ms so posted work and frame-held fragment
            // removals run before the check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            activity.supportFragmentManager.findFragmentByTag("login_ui") == null
        }
    }

    @Test
    fun aLogonRefusedAfterTheHandOverShowsTheGenericErrorAndARetrySignsIn() {
        val activity = openMainActivity()
        // !! fails at once if the login UI is not shown.
        val viewModel = ViewModelProvider(loginUi(activity)!!)[PreLoginViewModel::class.java]

        // the spinner on, the screen hands over a session token that the bank refuses
        viewModel._uiState.update { it.copy(isLoading = true) }
        // Set directly, as if the screen had handed it over; the bank does not recognise this
        // value.
        viewModel._q2Token.value = "not-a-token-the-service-issued"
        // The refusal comes back asynchronously, so the looper is stepped until an error message
        // appears.
        OktaHost.idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            viewModel.uiState.value.errorMsg != null
        }

        // The message is compared by value as UIMessage.Text holding the generic error string
        // resolved from the activity.
        assertEquals(UIMessage.Text(activity.getString(R.string._t_mob_android_login_generic_error)), viewModel.uiState.value.errorMsg)
        // The spinner turned on above must be off again after the refusal.
        assertFalse(viewModel.uiState.value.isLoading)
        // A full sign-in on the same screen after the error still reaches SUCCESS.
        assertEquals("alice", signIn(activity).userName)
    }

    @Test
    fun thePageBackOnItsLoginPageShowsThePreLoginScreenAgainForASecondSignIn() {
        val activity = openMainActivity()
        signIn(activity)

        // The web view is read from WebFragment's static field, the one MainActivity's page loads
        // into.
        val page = WebFragment.mWebView
        (shadowOf(page).webViewClient as WebUiClient).onPageFinished(page, Utils.constructUrl(activity) + "#/login")

        // Reporting the page as finished on its "#/login" route must put the pre-login fragment
        // back.
        assertTrue(loginUi(activity) is PreLoginFragment)
        // The earlier SUCCESS must no longer count as the current login state.
        assertNotEquals(LoginAction.SUCCESS, LoginStateController.getInstance().loginAction)
        assertEquals("alice", signIn(activity).userName)
        // After the second sign-in, the page is sent to its landing route.
        assertTrue(shadowOf(page).lastLoadedUrl.endsWith("#/landingpage"))
    }

    @Test
    fun aSelfFooterLinkShowsItsPageUntilThePageOrTheBackBringsThePreLoginScreenBack() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The app's AppSdkUtils factory is used here instead of TestSdkUtils, so the footer links
        // come from the app settings as the app builds them.
        SdkModuleStore.initialize(AppSdkUtils.Factory(app), Settings.getInstance().getAllSettings(app))
        val activity = openMainActivity()
        val page = WebFragment.mWebView
        // The first link with target SELF opens inside the app's own page and not in a popup or
        // the browser.
        val privacy = parseFooterLinks(GlobalModuleComponents.uiConfiguration, app.resources, app.packageName)
            .first { it.target == LinkTarget.SELF }
        // The view model is looked up on each tap because the login UI is replaced between taps.
        val tapPrivacy = { ViewModelProvider(loginUi(activity)!!)[PreLoginViewModel::class.java].onFooterLinkClicked(privacy) }

        tapPrivacy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) // a frame: the layout holds the removal until then
        // A SELF link loads its route into the app's page and removes the login UI.
        assertTrue(shadowOf(page).lastLoadedUrl.endsWith("uux.aspx#/privacy"))
        assertEquals(null, loginUi(activity))
        (shadowOf(page).webViewClient as WebUiClient).onPageFinished(page, Utils.constructUrl(activity) + "#/login")
        // The page finishing on its login route brings the login UI back.
        assertTrue(loginUi(activity) is PreLoginFragment)

        tapPrivacy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        page.clearHistory() // no page history left
        // With no page history to go back through, Back returns to the login UI and does not
        // finish the activity.
        activity.onBackPressed()
        assertTrue(loginUi(activity) is PreLoginFragment)
        assertFalse(activity.isFinishing)
        // The restored screen still signs in to SUCCESS.
        assertEquals("alice", signIn(activity).userName)
    }

    /**
     * Null when no login UI is shown; the nullable cast does not throw in that case.
     */
    private fun loginUi(activity: MainActivity) = activity.supportFragmentManager.findFragmentByTag("login_ui") as PreLoginFragment?

    /** The login button, the browser and "not now" on the enrolment sheet; the SUCCESS once the login UI is gone. */
    private fun signIn(activity: MainActivity): LoginEvent {
        // Cleared so the final wait cannot end on a SUCCESS from an earlier sign-in.
        EventBus.getDefault().removeAllStickyEvents()
        val fragment = loginUi(activity)!!
        val viewModel = ViewModelProvider(fragment)[PreLoginViewModel::class.java]
        // The token before this sign-in, so a retry after a refused hand-over waits for a new
        // token and not merely a non-empty one.
        val handedOver = viewModel.q2Token.value
        viewModel.oauthAuthorization(fragment)
        OktaHost.completeBrowserFlow()
        OktaHost.idleUntil { viewModel.uiState.value.showBiometricsEnrollment || viewModel.q2Token.value != handedOver }
        if (viewModel.uiState.value.showBiometricsEnrollment) viewModel.biometricsEnrollmentFinished(false, fragment)
        // SUCCESS alone is not enough: the login UI must also have been removed, which needs the
        // looper stepped.
        OktaHost.idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            loginUi(activity) == null && EventBus.getDefault().getStickyEvent(LoginEvent::class.java)?.action == LoginAction.SUCCESS
        }
        return EventBus.getDefault().getStickyEvent(LoginEvent::class.java)
    }

    @Test
    fun theLoginUiThatAndroidRestoresInANewProcessFindsItsModule() {
        // The first activity runs in full, so its fragment manager records the login UI in the
        // saved state.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The bundle holds what Android would keep for the activity across process death.
        val state = android.os.Bundle().also { controller.saveInstanceState(it) }
        controller.pause().stop().destroy()
        // a new process: no module yet, its components unset
        GlobalModuleComponents::class.java.getDeclaredField("sdkUtils").apply { isAccessible = true }.set(null, null)
        SdkModuleStore.initialize({ TestSdkUtils(ApplicationProvider.getApplicationContext()) }, Settings.getInstance().getAllSettings(ApplicationProvider.getApplicationContext()))

        // setup(state) hands the bundle to the activity's creation, so the fragment manager
        // recreates the saved fragment, which must find its module without the cleared components.
        val restored = Robolectric.buildActivity(MainActivity::class.java).setup(state).get()

        assertTrue(restored.supportFragmentManager.findFragmentByTag("login_ui") is PreLoginFragment)
    }

    @Test
    fun theModuleMadeFromTheSettingsGivesThePreLoginScreenFooterLinksAndALogo() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        SdkModuleStore.initialize(AppSdkUtils.Factory(app), Settings.getInstance().getAllSettings(app))
        // authModule is read only for its effect of making the module; its value is not used.
        SdkModuleStore.authModule

        val links = parseFooterLinks(GlobalModuleComponents.uiConfiguration, app.resources, app.packageName)

        // The settings give one link per target, in this order.
        assertEquals(listOf(LinkTarget.SELF, LinkTarget.POPUP, LinkTarget.BROWSER), links.map { it.target })
        // Every link is a URL link pointing at the local test server.
        assertTrue(links.all { it.linkType == LinkType.URL && it.link.startsWith("http://127.0.0.1:") })
        // The logo URL is parsed from the native1 setting and points at the same local server.
        assertTrue(parseLogoUrl(GlobalModuleComponents.sdkUtils.getSetting("native1"))!!.startsWith("http://127.0.0.1:"))
    }

    @Test
    fun theWayBackFromTheEnrolmentPageReachesTheWaitingPreLoginScreen() {
        LoginStateController.getInstance().onLoginEvent(LoginEvent(LoginAction.FAILED)) // no one signed in
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val fragment = controller.get().supportFragmentManager.findFragmentByTag("login_ui") as PreLoginFragment
        val viewModel = ViewModelProvider(fragment)[PreLoginViewModel::class.java]
        viewModel._uiState.update { it.copy(isLoading = true) } // a login under way
        // onClickEnrollButton is private, so reflection calls it as the enrol button would.
        PreLoginFragment::class.java.getDeclaredMethod("onClickEnrollButton").apply { isAccessible = true }.invoke(fragment)
        // The data of the activity just started: the enrolment page's URL.
        val enrolPage = shadowOf(controller.get()).nextStartedActivity.data.toString()

        // the page ends by opening its post-enrolment redirect
        val wayBack = Intent.parseUri(
            URLDecoder.decode(enrolPage.substringAfter("post_enrollment_redirect_uri="), "UTF-8"), Intent.URI_INTENT_SCHEME,
        )
        // The redirect is carried URL-encoded in the enrolment URL and is an intent URI; once
        // decoded and parsed it must resolve to MainActivity.
        assertEquals(MainActivity::class.java.name, controller.get().packageManager.resolveActivity(wayBack, 0)?.activityInfo?.name)
        // newIntent delivers the redirect intent to the running MainActivity.
        controller.newIntent(wayBack)
        shadowOf(Looper.getMainLooper()).idle()

        // Arriving back must end the spinner that was left running before enrolment.
        assertFalse(viewModel.uiState.value.isLoading)
    }
}
