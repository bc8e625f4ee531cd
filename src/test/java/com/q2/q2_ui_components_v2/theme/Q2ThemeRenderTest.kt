/*
 * Renders Compose components in a real ComponentActivity under Robolectric and checks theming,
 * interaction and layout. Before each test the theme cache preferences are cleared and
 * ThemeRepositoryImpl is initialized with DefaultThemeProviderImpl. That way Q2Theme draws from
 * the shipped default theme, not one cached by another test. createEmptyComposeRule hosts nothing
 * itself: each test sets content on the launched scenario's activity and then queries the tree
 * through the rule.
 */
package com.q2.q2_ui_components_v2.theme

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import app.compliance.ui.AuthComplianceText
import app.compliance.ui.ComplianceType
import app.ui.userselector.UserSelectorInput
import com.q2.q2_ui_components_v2.components.FlexText
import layouts.LoginContainer
import org.robolectric.annotation.GraphicsMode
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
        // commit writes the cleared cache synchronously, so initialize cannot read a stale theme.
        context.getSharedPreferences(
            "com.q2.q2_ui_components_v2.theme.repository.local.local_theme_storage", Context.MODE_PRIVATE,
        ).edit().clear().commit()
        // runBlocking waits for initialize, so the theme is loaded before anything is composed.
        runBlocking { ThemeRepositoryImpl(context).initialize(context, DefaultThemeProviderImpl()) }
        // ActivityScenario resolves the activity through the package manager, so it is registered
        // there if it is absent.
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        scenario = ActivityScenario.launch(ComponentActivity::class.java)
    }

    @Test
    fun componentsDrawWithTheLoadedThemesColours() {
        // These are set from inside composition so the test can read the values the theme actually
        // provided.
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
        // Waiting for the button also waits for composition, so both captured colours are set
        // before they are compared.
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
        // The tagged "false" or "true" node sits inside the checkbox row, so it is only found in
        // the unmerged tree.
        composeRule.onNodeWithTag("false", useUnmergedTree = true).assertIsDisplayed()
        // Tapping the label and then the tagged row each toggle the box, so changes records true
        // and then false.
        composeRule.onNodeWithText("Remember me").performClick()
        composeRule.onNodeWithTag("true", useUnmergedTree = true).assertIsDisplayed()
        composeRule.onNodeWithTag("remember").performClick()
        composeRule.onNodeWithTag("false", useUnmergedTree = true).assertIsDisplayed()
        assertEquals(listOf(true, false), changes)
    }

    /**
     * Native graphics mode gives real text measurement, which the overflow check depends on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun flexTextOverflowingAShortContainerEndsInItsLink() {
        scenario.onActivity {
            it.setContent {
                Q2Theme {
                    // A box of 200 by 20 dp leaves room for about one line, so twelve words
                    // overflow and the shown text must end with the link label. The match is by
                    // substring because the label is part of the text node.
                    Box(Modifier.width(200.dp).height(20.dp)) {
                        FlexText(linkLabel = "Read more", text = "word ".repeat(12), testTag = "flex", maxLines = 5)
                    }
                }
            }
        }
        composeRule.onNodeWithText("Read more", substring = true).assertExists()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun flexTextLinkOpensTheSheetAfterTheTextChanges() {
        // The state lives outside composition, so the test can change it later from runOnIdle.
        var text by mutableStateOf("Short")
        scenario.onActivity {
            it.setContent {
                Q2Theme { Box(Modifier.width(200.dp)) { FlexText(linkLabel = "Read more", text = text, testTag = "flex") } }
            }
        }
        // The click lands while the text is still short; the text then grows to forty words, so
        // the link has to appear after the change.
        composeRule.onNodeWithTag("flex").performClick()
        composeRule.runOnIdle { text = "word ".repeat(40) }
        val shown = composeRule.onNodeWithText("Read more", substring = true)
        val layouts = mutableListOf<TextLayoutResult>()
        // GetTextLayoutResult hands over the shown layout. The box three characters before the end
        // falls inside the trailing "Read more", and clicking its centre must open the sheet
        // tagged bottomSheet.
        shown.performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
        val link = layouts[0].getBoundingBox(layouts[0].layoutInput.text.length - 3)
        shown.performTouchInput { click(link.center) }
        composeRule.onNodeWithTag("bottomSheet").assertExists()
    }

    @Test
    fun complianceTextShowsOnceItsTextArrives() {
        var compliance by mutableStateOf<String?>(null)
        scenario.onActivity {
            it.setContent { Q2Theme { AuthComplianceText(compliance, ComplianceType.UPPER, testTag = "compliance") } }
        }
        // With null text nothing carries the tag; the block appears once the state holds text.
        composeRule.onNodeWithTag("compliance").assertDoesNotExist()
        composeRule.runOnIdle { compliance = "Member FDIC" }
        composeRule.onNodeWithText("Member FDIC").assertIsDisplayed()
    }

    @Test
    fun aCallersModifierAppliesOnceToTheWholeBlock() {
        // The same padding value goes to one input and one container, and each is compared with
        // its unpadded twin.
        val padded = Modifier.padding(vertical = 20.dp)
        scenario.onActivity {
            it.setContent {
                Q2Theme {
                    // verticalScroll lets all four blocks lay out at full height even if together
                    // they exceed the screen.
                    Column(Modifier.verticalScroll(rememberScrollState())) {
                        UserSelectorInput("a***e", "User", "plainInput", onClick = {})
                        UserSelectorInput("a***e", "User", "paddedInput", padded, onClick = {})
                        LoginContainer(false, "plainContainer") { Text("Sign in") }
                        LoginContainer(false, "paddedContainer", padded) { Text("Sign in") }
                    }
                }
            }
        }
        // Equal heights show that the caller's padding sits outside the tagged node and is not
        // added again inside it.
        fun height(tag: String) = composeRule.onNodeWithTag(tag).fetchSemanticsNode().size.height
        assertEquals(height("plainInput"), height("paddedInput"))
        assertEquals(height("plainContainer"), height("paddedContainer"))
    }
}
