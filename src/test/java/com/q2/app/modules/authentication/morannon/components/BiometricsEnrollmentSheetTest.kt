/*
 * Checks under Robolectric that the biometrics enrollment sheet, given the native-login strings,
 * shows its first header and sends each of its two buttons to its own callback. Before each test
 * the theme repository is initialized and an empty ComponentActivity is launched. The test then
 * sets the sheet as that activity's content and drives it through the empty compose rule, which
 * finds content in whatever activity the test launched itself.
 */
package com.q2.app.modules.authentication.morannon.components

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.q2.app.core.modules.DefaultThemeProviderImpl
import com.q2.morannon.R
import com.q2.q2_ui_components_v2.theme.Q2Theme
import com.q2.q2_ui_components_v2.theme.repository.ThemeRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BiometricsEnrollmentSheetTest {
    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var scenario: ActivityScenario<ComponentActivity>

    @Before
    fun launchHost() {
        // Initializes the theme repository with the default provider before any Q2Theme content is
        // set; runBlocking makes setup wait for the suspend call to finish.
        runBlocking { ThemeRepositoryImpl(context).initialize(context, DefaultThemeProviderImpl()) }
        // Robolectric's package manager does not know ComponentActivity unless it is registered,
        // and without it the launch on the next line cannot resolve the activity.
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        scenario = ActivityScenario.launch(ComponentActivity::class.java)
    }

    @Test
    fun showsTheNativeLoginTextsAndItsButtonsCallBack() {
        // Plain counters captured by the callbacks; each click is checked by reading both, so a
        // button that fired the wrong callback, or both, is caught.
        var enrollClicks = 0
        var cancels = 0
        scenario.onActivity {
            it.setContent {
                Q2Theme {
                    BiometricsEnrollmentSheet(
                        onBiometricsEnrollmentClick = { enrollClicks++ },
                        onBiometricsEnrollmentCancelRequest = { cancels++ },
                        biometricsEnrollmentSheetStrings = BiometricsEnrollmentSheetDefaults.nativeLoginStrings(),
                        testTag = "biometricsEnrollmentSheet"
                    )
                }
            }
        }

        composeRule.onNodeWithText(context.getString(R.string._t_mob_authentication_enrollment_header_one))
            .assertIsDisplayed()
        // The biometrics button must raise only enrollClicks; waitForIdle lets the click and any
        // recomposition settle before the counters are read.
        composeRule.onNodeWithTag("biometricsButton").performClick()
        composeRule.waitForIdle()
        assertEquals(1, enrollClicks)
        assertEquals(0, cancels)

        // The "not now" button counts as a cancel request and must leave the enroll count at its
        // earlier 1.
        composeRule.onNodeWithTag("notNowButton").performClick()
        composeRule.waitForIdle()
        assertEquals(1, enrollClicks)
        assertEquals(1, cancels)
    }
}
