/*
 * Drives the native login end to end. MainActivity is built with every SDK module except
 * inboundSSO enabled, and the test finds LoginFragment by its "login_ui" tag and works its
 * LoginViewModel directly. Logins run against the local mobile web service until a sticky
 * LoginEvent with SUCCESS appears on EventBus. Between starts, newStart resets
 * LoginStateController's singleton and the sticky events, so a fresh MainActivity behaves as after
 * a restart while the database keeps saved users. Biometric prompts are answered through
 * Robolectric's shadows, with frames paused except while a prompt's result is delivered.
 */
package com.q2.app.modules.authentication.morannon.login

import android.hardware.biometrics.BiometricManager
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.q2.app.core.events.login.LoginEvent
import com.q2.app.core.events.login.LoginEvent.LoginAction
import com.q2.app.core.online.LoginStateController
import com.q2.app.core.ui.MainActivity
import com.q2.app.core.utils.Settings
import com.q2.app.modules.authentication.morannon.components.BiometricsDynamicComponentState
import com.q2.app.modules.authentication.morannon.data.database.AuthenticationDatabase
import com.q2.app.modules.authentication.morannon.utils.UIMessage
import com.q2.app.modules.inboundsso.OktaHost
import com.q2.app.modules.inboundsso.TestSdkUtils
import com.q2.app.q2_modules.SdkModuleStore
import com.q2.app.ws.MobileWebServiceRule
import stubs.mobilews.MobileWebServiceStub
import com.google.gson.JsonParser
import java.io.File
import com.q2.stubs.keystore.AndroidKeyStoreProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * With the native module chosen in the settings, MainActivity shows its login form; the login goes
 * through the mobile web service stand-in and ends in the landing page's LoginEvent.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class LoginFragmentTest {
    @get:Rule
    val bank = MobileWebServiceRule()
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun setUp() {
        // Robolectric has no AndroidKeyStore provider, so one is installed before the app touches
        // the keystore.
        AndroidKeyStoreProvider.install()
        ShadowChoreographer.setPaused(true) // no frames while idling: the spinner's animation never ends
        // Round-tripping through toString gives a separate copy, so the edits below do not touch
        // the object Settings holds.
        val settings = JSONObject(Settings.getInstance().getAllSettings(app).toString())
        val modules = settings.getJSONArray("sdkModules")
        (0 until modules.length()).map(modules::getJSONObject).forEach { it.put("enabled", it.getString("name") != "inboundSSO") }
        // The store gets the edited copy, with inboundSSO disabled, before MainActivity is built.
        SdkModuleStore.initialize({ TestSdkUtils(app) }, settings)
        newStart()
    }

    @After
    fun tearDown() = runBlocking {
        // Resets the module store to empty settings so later tests do not inherit this class's
        // modules.
        SdkModuleStore.initialize({ TestSdkUtils(app) }, JSONObject())
        withContext(Dispatchers.IO) { AuthenticationDatabase.getDatabase(app).clearAllTables() }
    }

    /** As in a new process: no one signed in, no login event. */
    private fun newStart() {
        // Clears the singleton through reflection so the next access builds a new controller with
        // no one signed in.
        LoginStateController::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        EventBus.getDefault().removeAllStickyEvents()
    }

    /**
     * setup takes the activity through create, start and resume; the cast fails the test if no
     * LoginFragment carries the tag.
     */
    private fun loginForm(): LoginFragment =
        Robolectric.buildActivity(MainActivity::class.java).setup().get()
            .supportFragmentManager.findFragmentByTag("login_ui") as LoginFragment

    /**
     * ViewModelProvider(this) returns the fragment's existing view model, the same instance its UI
     * uses.
     */
    private fun LoginFragment.viewModel() = ViewModelProvider(this)[LoginViewModel::class.java]

    private fun awaitLoginSuccess(): LoginEvent {
        // The event is sticky, so it is still found however long after posting the poll runs.
        OktaHost.idleUntil { EventBus.getDefault().getStickyEvent(LoginEvent::class.java)?.action == LoginAction.SUCCESS }
        return EventBus.getDefault().getStickyEvent(LoginEvent::class.java)
    }

    @Test
    fun aWrongPasswordShowsTheCatalogueTextAndTheRightOneSignsInAndSavesTheLoginId() {
        val viewModel = loginForm().viewModel()
        // The system notification is fetched on start and must equal the service data file's
        // value, trimmed.
        OktaHost.idleUntil { viewModel.uiState.value.systemNotificationMsg != null }
        assertEquals(JsonParser.parseString(File(MobileWebServiceStub.DEFAULT_DATA_FILE).readText())
            .asJsonObject["systemNotification"].asString.trim(), viewModel.uiState.value.systemNotificationMsg)
        viewModel.onLoginIdChange("alice")
        viewModel.onPasswordChange("wrong")
        viewModel.login()
        OktaHost.idleUntil { viewModel.uiState.value.errorMsg != null }
        // The wrong password shows the catalogue's text as a UIMessage.Text.
        assertEquals(UIMessage.Text("The login ID or password is incorrect."), viewModel.uiState.value.errorMsg)

        viewModel.onPasswordChange("alice-Pa55")
        // Saving the login ID here is what the restart below checks.
        viewModel.onSaveLoginIdChecked(true)
        viewModel.login()
        assertEquals("alice", awaitLoginSuccess().userName)

        newStart()
        val next = loginForm().viewModel()
        OktaHost.idleUntil { next.uiState.value.saveLoginId }
        // After a restart the form restores the saved login ID with its checkbox on.
        assertEquals("alice", next.uiState.value.loginId)
    }

    /**
     * The user's finger on the prompt once it shows, then a few frames: until a frame runs, the
     * layout's sync barrier holds the prompt's callbacks, which are no async messages.
     */
    private fun touchSensor() {
        OktaHost.idleUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        ShadowChoreographer.setPaused(false)
        // 100 ms of main-looper time with frames unpaused lets several frames run and release the
        // prompt's callbacks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        ShadowChoreographer.setPaused(true)
    }

    @Test
    fun aliceEnrolledInBiometricsSignsInAtTheNextStartWithTheBiometricsButton() {
        // Makes BiometricManager report that authentication is possible, before the form is built.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val form = loginForm()
        val viewModel = form.viewModel()
        viewModel.onLoginIdChange("alice")
        viewModel.onPasswordChange("alice-Pa55")
        viewModel.onSaveLoginIdChecked(true)
        viewModel.onEnableBiometricsChecked(true)
        viewModel.login()
        // The enrollment sheet is offered only after the password login, so the test waits for
        // that state before accepting it.
        OktaHost.idleUntil { viewModel.uiState.value.showBiometricsEnrollment }
        // Accepting enrollment opens a biometric prompt, which touchSensor then answers.
        viewModel.biometricsEnrollmentFinished(true, form)
        touchSensor()
        awaitLoginSuccess()

        newStart()
        val next = loginForm()
        // An ENABLED button after the restart shows the enrollment saved during the previous start
        // was found.
        OktaHost.idleUntil { next.viewModel().uiState.value.biometricsButtonState == BiometricsDynamicComponentState.ENABLED }
        next.viewModel().loginWithBiometrics(next)
        touchSensor()
        assertEquals("alice", awaitLoginSuccess().userName)
    }
}
