/*
 * Checks that SystemMaintenanceDialog shows the maintenance header and message from the error
 * catalogue, reading the expected texts straight from conf/error-messages.json so the test follows
 * whatever the catalogue holds.
 */
package com.q2.app.modules.authentication.morannon.components

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.q2.app.modules.authentication.morannon.utils.ErrorsUtils
import org.json.JSONObject
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SystemMaintenanceDialogTest {
    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun showsTheCataloguesMaintenanceHeaderAndMessage() {
        // Loads the catalogue into ErrorsUtils before the dialog composes; the expected strings
        // are then read separately from the same asset on the next line.
        ErrorsUtils.initialize(context.assets)
        val catalogue = JSONObject(context.assets.open("conf/error-messages.json").reader().readText())
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))

        ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            // The dialog is composed without a Q2Theme wrapper and without the theme repository
            // setup the other component tests do.
            it.setContent { SystemMaintenanceDialog() }
        }

        composeRule.onNodeWithText(catalogue.getString("_t.login.maintenance_header")).assertIsDisplayed()
        composeRule.onNodeWithText(catalogue.getString("_t.login.maintenance_message")).assertIsDisplayed()
    }
}
