/*
 * Opens BiometricsSettingsActivity under Robolectric in two ways. The open helper uses a
 * SdkModuleStore whose auth module is FakeAuthModule, named by class path in setUp's JSON; the
 * fake's state and queued answers then decide the switch and dialogs. openSignedInAsBob instead
 * uses the app's own settings and module, with a signed-in user set through AuthenticatedUserJWT
 * and Robolectric's biometric shadows deciding the outcome. A switch click starts suspending
 * calls, so tests idle the main looper before checking results. tearDown logs out so that tokens
 * set in one test do not carry into the next.
 */
package com.q2.app.core.ui.biometrics_settings

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.q2.app.DeviceHost
import com.q2.app.core.ui.LauncherActivity
import com.q2.app.core.ui.MainActivity
import com.q2.app.q2_modules.FakeSdkUtils
import com.q2.app.q2_modules.SdkModuleStore
import com.q2.q2_ui_components.biometrics.SystemBiometricsEnrollmentDialog
import com.q2.q2_ui_components.theme.Theme
import com.q2.sdk_interfaces.authentication.BiometricsEnabledState
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.hardware.biometrics.BiometricManager
import com.q2.app.core.utils.Settings
import com.q2.app.modules.inboundsso.GlobalModuleComponents
import com.q2.app.modules.inboundsso.OktaHost
import com.q2.app.ws.ServiceBuilder
import com.q2.app.modules.inboundsso.TestSdkUtils
import com.q2.app.modules.inboundsso.data.AuthenticatedUserJWT
import com.q2.app.modules.inboundsso.data.oauth_user_storage.OAuthUser
import com.q2.app.modules.inboundsso.data.oauth_user_storage.single_user.SingleUserStorage
import org.junit.After
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class BiometricsSettingsActivityTest {

    /**
     * Cast from SdkModuleStore.authModule. This holds only while setUp's JSON names
     * FakeAuthModule, because the store builds the module from that class path.
     */
    private lateinit var auth: FakeAuthModule

    @After
    fun tearDown() = AuthenticatedUserJWT.logout()

    @Before
    fun setUp() {
        // This runs before every test, including the ones that re-initialize the store from the
        // app's settings.
        SdkModuleStore.initialize({ config -> FakeSdkUtils(config) }, JSONObject(
            """{"sdkModules": [{"name": "authInboundSso", "classPath": "${FakeAuthModule::class.java.name}"}]}"""
        ))
        auth = SdkModuleStore.authModule as FakeAuthModule
    }

    private fun open(state: BiometricsEnabledState): BiometricsSettingsActivity {
        // The state is set before building, because the screen reads it when it opens: ON gives a
        // checked switch and N_A a disabled one.
        auth.state = state
        val intent = Intent(ApplicationProvider.getApplicationContext(), BiometricsSettingsActivity::class.java)
            .putExtra("sdkUtils", FakeSdkUtils())
        return Robolectric.buildActivity(BiometricsSettingsActivity::class.java, intent).setup().get()
    }

    /**
     * The screen with the app's own module (the settings' sdkModules), bob signed in through it and
     * the module's store as in a new process.
     */
    private fun openSignedInAsBob(): BiometricsSettingsActivity {
        DeviceHost.install()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Reflection sets the private static _dataSource of GlobalModuleComponents back to null,
        // because the field cannot be set otherwise. Passing null as the target works because the
        // field is static.
        GlobalModuleComponents::class.java.getDeclaredField("_dataSource").apply { isAccessible = true }.set(null, null)
        ServiceBuilder.initialize(app) // as MainActivity does at the start
        // The module list comes from the app's own settings, not from setUp's JSON.
        SdkModuleStore.initialize({ TestSdkUtils(app) }, Settings.getInstance().getAllSettings(app))
        // The claims JSON, base64url-encoded, becomes the middle segment of the three-part
        // idToken; the two outer segments are fixed text.
        val claims = Base64.getUrlEncoder().encodeToString("""{"sub":"bob@example.test","preferred_username":"bob"}""".toByteArray())
        AuthenticatedUserJWT.idToken = "e30.$claims.c2ln"
        AuthenticatedUserJWT.refreshToken = "bob-refresh-token"
        val intent = Intent(app, BiometricsSettingsActivity::class.java).putExtra("sdkUtils", FakeSdkUtils())
        return Robolectric.buildActivity(BiometricsSettingsActivity::class.java, intent).setup().get()
    }

    /**
     * The !! makes a test fail at once if the layout lacks the switch.
     */
    private fun BiometricsSettingsActivity.switch() =
        findViewById<androidx.appcompat.widget.SwitchCompat>(com.q2.app.core.R.id.biometrics_switch)!!

    /**
     * Runs everything that is due on the main looper, which is where the switch's results arrive.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theBiometricsSettingsShortcutOpensTheScreenFromMainActivity() {
        // This test uses the fake from setUp, so ON here makes the opened screen's switch checked.
        auth.state = BiometricsEnabledState.ON
        DeviceHost.install()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra(LauncherActivity.SHORTCUT_ACTION, "biometrics_settings")).setup().get()

        // The shortcut extra on MainActivity's intent makes it start the settings screen, and that
        // started intent then builds the screen.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(BiometricsSettingsActivity::class.java.name, started.component!!.className)
        val screen = Robolectric.buildActivity(BiometricsSettingsActivity::class.java, started).setup().get()
        assertTrue(screen.switch().isChecked)
    }

    @Test
    fun opensWithTheSwitchInTheStateTheAuthModuleReports() {
        assertTrue(open(BiometricsEnabledState.ON).switch().isChecked)
        assertFalse(open(BiometricsEnabledState.N_A).switch().isEnabled)
    }

    @Test
    fun turningTheSwitchOnAndOffUpdatesBiometrics() {
        val activity = open(BiometricsEnabledState.OFF)

        // Clicking calls updateBiometrics(true). With no queued answers the fake returns true and
        // moves to ON, so the switch ends checked.
        activity.switch().performClick()
        idle()
        assertTrue(activity.switch().isChecked)
        assertEquals(BiometricsEnabledState.ON, auth.state)

        activity.switch().performClick()
        idle()
        assertFalse(activity.switch().isChecked)
        // Both calls reach the module in order, first enabling and then disabling.
        assertEquals(listOf(true, false), auth.updates)
    }

    @Test
    fun differentUserAnswerShowsTheDialogWhoseOkTurnsBiometricsOn() {
        val activity = open(BiometricsEnabledState.DIFFERENT_USER_ENABLED)
        // One false answer is queued, so only the first update fails; the one after OK gets the
        // default true.
        auth.answers.add(false)

        activity.switch().performClick()
        idle()
        assertFalse(activity.switch().isChecked)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The positive button's text colour is the theme's submitButtonColor, parsed with
        // Color.parseColor.
        assertEquals(Color.parseColor(Theme.getThemeColors(activity).submitButtonColor),
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).currentTextColor)

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(activity.switch().isChecked)
        assertEquals(BiometricsEnabledState.ON, auth.state)
    }

    @Test
    fun systemEnrollmentAnswerOpensEnrollmentAndTurnsTheSwitchOnAfterIt() {
        val activity = open(BiometricsEnabledState.SYSTEM_ENROLLMENT_NEEDED)
        // The queued false makes the first update fail, which shows the enrollment dialog.
        auth.answers.add(false)

        activity.switch().performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()

        // OK starts the system enrollment for a result, with the same action that
        // getBiometricEnrollIntent gives.
        val enroll = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SystemBiometricsEnrollmentDialog.getBiometricEnrollIntent().action, enroll.intent.action)
        // Returning RESULT_OK to the screen leads, after idling, to a checked switch.
        shadowOf(activity).receiveResult(enroll.intent, Activity.RESULT_OK, null)
        idle()
        assertTrue(activity.switch().isChecked)
    }

    @Test
    fun withNoFingerEnrolledTheAppsModuleAnswersTheSwitchWithSystemEnrollment() {
        val sensor = ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(BiometricManager::class.java)
        // Robolectric answers canAuthenticate with the authenticator type set: a sensor with nothing enrolled
        Shadow.extract<ShadowBiometricManager>(sensor).setAuthenticatorType(BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED)
        val activity = openSignedInAsBob()

        activity.switch().performClick()
        idle()

        assertFalse(activity.switch().isChecked)
        // Instead of turning on, the screen adds the SystemBiometricsEnrollmentDialog fragment
        // under the tag "SystemBiometricsEnrollment".
        assertTrue(activity.supportFragmentManager.findFragmentByTag("SystemBiometricsEnrollment") is SystemBiometricsEnrollmentDialog)
    }

    @Test
    fun withAliceStoredBobsSwitchShowsTheDifferentUserDialogWhoseOkEnrolsBobInHerPlace() {
        // The sensor reports that it can authenticate, so the outcome turns only on who is stored.
        Shadow.extract<ShadowBiometricManager>(ApplicationProvider.getApplicationContext<android.app.Application>()
            .getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val storage = SingleUserStorage(ApplicationProvider.getApplicationContext())
        val alice = OAuthUser("alice@example.test", null, null, true, "alice-encrypted-refresh-token")
        // A different user is stored before the screen opens, so the signed-in user differs from
        // the stored one.
        storage.saveUser(alice)
        val activity = openSignedInAsBob()

        activity.switch().performClick()
        // The test waits until a dialog is actually showing rather than running a single idle().
        OktaHost.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }

        assertFalse(activity.switch().isChecked)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(com.q2.q2_ui_components.R.string._t_mob_modules_inboundsso_different_user_alert_title),
            dialog.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // While the dialog is open the stored user is still the earlier one.
        assertEquals(alice, storage.getUser())

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // OK leads to a biometric prompt, and succeeding on it replaces the stored user with the
        // signed-in user's id, marked as enrolled.
        OktaHost.idleUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        OktaHost.idleUntil { storage.getUser()?.id == "bob@example.test" }
        idle()
        // One more idle() lets the switch show the result.
        assertTrue(activity.switch().isChecked)
        assertTrue(storage.getUser()!!.isEnrolledInBiometrics())
    }
}
