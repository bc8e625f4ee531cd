/*
 * Runs BiometricAuthenticator on a real AppCompatActivity, with AndroidKeyStoreProvider installed
 * and Robolectric's biometric shadows reporting a usable sensor. Each call starts as a coroutine
 * on Dispatchers.Main through onMain, which idles the looper so the call reaches the prompt. The
 * test then answers the prompt through ShadowBiometricPrompt and reads the result with
 * getCompleted. getCompleted is experimental, hence the opt-in, and it throws unless the Deferred
 * is already done, so each prompt must be answered and the looper idled first.
 */
package com.q2.app.modules.authentication.morannon.biometrics

import android.hardware.biometrics.BiometricManager as FrameworkBiometricManager
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import com.q2.app.modules.authentication.morannon.biometrics.BiometricAuthenticator.BiometricAuthResult
import com.q2.morannon.R
import com.q2.stubs.keystore.AndroidKeyStoreProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import reporting.BugReporter

@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class BiometricAuthenticatorTest {
    private lateinit var activity: AppCompatActivity
    private lateinit var authenticator: BiometricAuthenticator
    private lateinit var biometricManager: ShadowBiometricManager

    @Before
    fun setUp() {
        // the host's part: the device's key store and a phone with an enrolled strong biometric
        AndroidKeyStoreProvider.install()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup() because an AppCompatActivity needs an AppCompat theme
        // when it is created.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        activity = controller.setup().get()
        biometricManager = Shadow.extract(activity.getSystemService(FrameworkBiometricManager::class.java))
        biometricManager.setCanAuthenticate(true)
        // Built after setCanAuthenticate(true), so the default authenticator sees a usable sensor.
        authenticator = BiometricAuthenticator(BiometricManager.from(activity))
    }

    private fun <T> onMain(block: suspend () -> T): Deferred<T> =
        CoroutineScope(Dispatchers.Main).async { block() }.also { shadowOf(Looper.getMainLooper()).idle() }

    /** The user's finger on the sensor. */
    private fun touchSensor() {
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun encryptsAndDecryptsBehindTheBiometricPrompt() {
        val encrypting = onMain { authenticator.encryptAuthenticationData(activity, "s3cret-Pass") }
        touchSensor()
        val encrypted = encrypting.getCompleted() as BiometricAuthResult.Success
        // The encrypted data differs from the input, and decrypting it under a second prompt gives
        // back "s3cret-Pass".
        assertNotEquals("s3cret-Pass", encrypted.data)

        val decrypting = onMain { authenticator.decryptAuthenticationData(activity, encrypted.data) }
        touchSensor()
        assertEquals("s3cret-Pass", (decrypting.getCompleted() as BiometricAuthResult.Success).data)
    }

    @Test
    fun aCancelledPromptIsAPromptErrorAndAPhoneWithoutASensorACapabilityError() {
        val cancelled = onMain { authenticator.encryptAuthenticationData(activity, "s3cret-Pass") }
        // The negative button ends the prompt with an error, and its code and text return
        // unchanged inside ErrorBioPrompt.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.ERROR_NEGATIVE_BUTTON, "Cancel")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            BiometricAuthResult.ErrorBioPrompt(BiometricPrompt.ERROR_NEGATIVE_BUTTON, "Cancel"),
            cancelled.getCompleted()
        )

        val reports = mutableListOf<String>()
        val reporter = object : BugReporter {
            override fun log(message: String) { reports += message }
            override fun notifyError(e: Exception) { reports += e.toString() }
        }
        // Without a usable sensor, a new authenticator with a recording reporter is built.
        biometricManager.setCanAuthenticate(false)
        val noSensor = BiometricAuthenticator(BiometricManager.from(activity), bugsnag = reporter)

        val result = onMain { noSensor.decryptAuthenticationData(activity, "aXY=.Y2lwaGVy") }
        // The result is complete straight after onMain with no prompt answered, so the capability
        // check ends the call first. It gives BIOMETRIC_ERROR_NO_HARDWARE and the unexpected-error
        // string.
        assertEquals(
            BiometricAuthResult.ErrorBiometricCapability(
                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE,
                R.string._t_mob_android_login_biometrics_prompt_unexpected_error
            ),
            result.getCompleted()
        )
        assertFalse(noSensor.canDeviceUseBiometrics())
        // The reporter gets exactly two entries from the decrypt call and the
        // canDeviceUseBiometrics check.
        assertEquals(2, reports.size)
    }
}
