package com.q2.q2_ui_components_v2.theme

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.material3.Text
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.q2.app.core.modules.DefaultThemeProviderImpl
import com.q2.q2_ui_components_v2.components.AuthPrimaryButton
import com.q2.q2_ui_components_v2.components.CheckBox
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
class Q2ThemeRenderTest {
    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var scenario: ActivityScenario<ComponentActivity>

    @Before
    fun launchHost() {
        context.getSharedPreferences(
            "com.q2.q2_ui_components_v2.theme.repository.local.local_theme_storage", Context.MODE_PRIVATE,
        ).edit().clear().commit()
        runBlocking { ThemeRepositoryImpl(context).initialize(context, DefaultThemeProviderImpl()) }
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        scenario = ActivityScenario.launch(ComponentActivity::class.java)
    }

    @Test
    fun componentsDrawWithTheLoadedThemesColours() {
        var buttonBackground = Color.Unspecified
        var loginBackground = Color.Unspecified
        scenario.onActivity {
            it.setContent {
                Q2Theme {
                    buttonBackground = Q2Theme.colorScheme.buttons.authPrimaryBackground
                    loginBackground = AppTheme.colorScheme.loginColors.loginBackground
                    AuthPrimaryButton(text = "Sign in", onClick = {}, testTag = "signIn")
                }
            }
        }
        composeRule.onNodeWithText("Sign in").assertIsDisplayed()
        // mob values of conf/default-theme.json
        assertEquals(Color(0xFF00629B), buttonBackground)
        assertEquals(Color(0xFF0B3D6E), loginBackground)
    }

    @Test
    fun checkboxTogglesWhenItsRowIsTapped() {
        val changes = mutableListOf<Boolean>()
        scenario.onActivity {
            it.setContent {
                Q2Theme {
                    var checked by remember { mutableStateOf(false) }
                    CheckBox(checked = checked, onCheckedChange = { v -> changes += v; checked = v }, testTag = "remember") {
                        Text("Remember me")
                    }
                }
            }
        }
        composeRule.onNodeWithTag("false", useUnmergedTree = true).assertIsDisplayed()
        composeRule.onNodeWithText("Remember me").performClick()
        composeRule.onNodeWithTag("true", useUnmergedTree = true).assertIsDisplayed()
        composeRule.onNodeWithTag("remember").performClick()
        composeRule.onNodeWithTag("false", useUnmergedTree = true).assertIsDisplayed()
        assertEquals(listOf(true, false), changes)
    }
}
