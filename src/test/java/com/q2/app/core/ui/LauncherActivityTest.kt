/*
 * Builds LauncherActivity under Robolectric from a given intent and checks what it starts and
 * whether it finishes. The launch helper sets the task-root flag on the shadow before create()
 * because that flag decides, during creation, whether MainActivity is started at all. Only
 * create() is driven. A later instance only finishes, a launcher start forwards all extras, and a
 * view start forwards only the shortcut action.
 */
package com.q2.app.core.ui

import android.content.Intent
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {

    private fun launch(intent: Intent, taskRoot: Boolean = true): LauncherActivity {
        val controller = Robolectric.buildActivity(LauncherActivity::class.java, intent)
        // This is set before create(), because setting it afterwards would come after the activity
        // has already decided.
        shadowOf(controller.get()).setIsTaskRoot(taskRoot)
        return controller.create().get()
    }

    private fun launcherIntent() = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)

    @Test
    fun launcherStartOpensMainActivityAndFinishes() {
        val launcher = launch(launcherIntent())

        val started = shadowOf(launcher).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertTrue(launcher.isFinishing)
    }

    @Test
    fun shortcutStartHandsOnOnlyTheShortcutAction() {
        // For an ACTION_VIEW start only SHORTCUT_ACTION is copied onto the MainActivity intent;
        // "other" is dropped.
        val intent = Intent(Intent.ACTION_VIEW)
            .putExtra(LauncherActivity.SHORTCUT_ACTION, "biometrics_settings")
            .putExtra("other", "dropped")

        val started = shadowOf(launch(intent)).nextStartedActivity

        assertEquals("biometrics_settings", started.getStringExtra(LauncherActivity.SHORTCUT_ACTION))
        assertFalse(started.hasExtra("other"))
    }

    @Test
    fun startWithExtrasHandsThemOn() {
        // For a launcher start every extra is copied as given, even a SHORTCUT_ACTION value.
        val extras = Bundle().apply {
            putString("deepLink", "landingpage")
            putString(LauncherActivity.SHORTCUT_ACTION, "not a view start")
        }

        val started = shadowOf(launch(launcherIntent().putExtras(extras))).nextStartedActivity

        assertEquals("landingpage", started.getStringExtra("deepLink"))
        assertEquals("not a view start", started.getStringExtra(LauncherActivity.SHORTCUT_ACTION))
    }

    @Test
    fun launcherStartOfALaterInstanceOnlyFinishes() {
        val launcher = launch(launcherIntent(), taskRoot = false)

        // When the activity is not the task root it starts nothing, not even MainActivity, and
        // only finishes.
        assertNull(shadowOf(launcher).nextStartedActivity)
        assertTrue(launcher.isFinishing)
    }
}
