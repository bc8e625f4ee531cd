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

@RunWith(RobolectricTestRunner::class)
class BiometricsSettingsActivityTest {

    private lateinit var auth: FakeAuthModule

    @Before
    fun setUp() {
        SdkModuleStore.initialize({ config -> FakeSdkUtils(config) }, JSONObject(
            """{"sdkModules": [{"name": "authInboundSso", "classPath": "${FakeAuthModule::class.java.name}"}]}"""
        ))
        auth = SdkModuleStore.authModule as FakeAuthModule
    }

    private fun open(state: BiometricsEnabledState): BiometricsSettingsActivity {
        auth.state = state
        val intent = Intent(ApplicationProvider.getApplicationContext(), BiometricsSettingsActivity::class.java)
            .putExtra("sdkUtils", FakeSdkUtils())
        return Robolectric.buildActivity(BiometricsSettingsActivity::class.java, intent).setup().get()
    }

    private fun BiometricsSettingsActivity.switch() =
        findViewById<androidx.appcompat.widget.SwitchCompat>(com.q2.app.core.R.id.biometrics_switch)!!

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theBiometricsSettingsShortcutOpensTheScreenFromMainActivity() {
        auth.state = BiometricsEnabledState.ON
        DeviceHost.install()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra(LauncherActivity.SHORTCUT_ACTION, "biometrics_settings")).setup().get()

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

        activity.switch().performClick()
        idle()
        assertTrue(activity.switch().isChecked)
        assertEquals(BiometricsEnabledState.ON, auth.state)

        activity.switch().performClick()
        idle()
        assertFalse(activity.switch().isChecked)
        assertEquals(listOf(true, false), auth.updates)
    }

    @Test
    fun differentUserAnswerShowsTheDialogWhoseOkTurnsBiometricsOn() {
        val activity = open(BiometricsEnabledState.DIFFERENT_USER_ENABLED)
        auth.answers.add(false)

        activity.switch().performClick()
        idle()
        assertFalse(activity.switch().isChecked)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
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
        auth.answers.add(false)

        activity.switch().performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()

        val enroll = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SystemBiometricsEnrollmentDialog.getBiometricEnrollIntent().action, enroll.intent.action)
        shadowOf(activity).receiveResult(enroll.intent, Activity.RESULT_OK, null)
        idle()
        assertTrue(activity.switch().isChecked)
    }
}
