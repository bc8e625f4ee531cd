/*
 * Checks that PromptContainer, with the save-login-ID checkbox hidden, places the biometrics
 * button exactly at the start padding the caller passes in its modifier. Theme setup and activity
 * launch are done inline in the test, and the button's left edge is measured in root coordinates.
 */
package com.q2.app.modules.authentication.morannon.components

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertLeftPositionInRootIsEqualTo
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.q2.app.core.modules.DefaultThemeProviderImpl
import com.q2.q2_ui_components_v2.theme.Q2Theme
import com.q2.q2_ui_components_v2.theme.repository.ThemeRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PromptContainerTest {
    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun withoutTheSaveLoginIdCheckboxTheBiometricsButtonTakesTheCallersPadding() {
        val context: Context = ApplicationProvider.getApplicationContext()
        runBlocking { ThemeRepositoryImpl(context).initialize(context, DefaultThemeProviderImpl()) }
        // Registers ComponentActivity with Robolectric's package manager so ActivityScenario can
        // launch it.
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            it.setContent {
                Q2Theme {
                    // Only showSaveLoginId = false defines the case; the checkbox label and tag
                    // are still passed but should not affect layout, and the state is ENABLED
                    // because the test expects a node tagged biometricsButton.
                    PromptContainer(
                        saveLoginIdLabel = "Save Login ID",
                        saveLoginIdTestTag = "saveLoginIdCheckbox",
                        saveLoginIdChecked = false,
                        biometricEnabled = false,
                        showSaveLoginId = false,
                        biometricState = BiometricsDynamicComponentState.ENABLED,
                        modifier = Modifier.padding(start = 24.dp),
                        onSaveLoginIdCheckboxChecked = {},
                        onEnableBiometricsChecked = {},
                        onLaunchBiometrics = {},
                    )
                }
            }
        }

        // The 24.dp start padding is the only horizontal offset expected, so anything the hidden
        // checkbox row added would move the left edge away from 24.dp.
        composeRule.onNodeWithTag("biometricsButton").assertLeftPositionInRootIsEqualTo(24.dp)
    }
}
