/*
 * Tests how ThemeRepositoryImpl loads, caches and publishes themes. Both initialize and
 * updateTheme tell every ThemeListener about the theme. The last theme is kept in the preferences
 * file named here under cacheKey, and tests write or remove that key to choose what initialize
 * loads. shipped is the conf/default-theme.json asset that the default provider is expected to
 * supply, and results are compared as JSON strings. Some of the work finishes off the test thread,
 * so tests wait on a CountDownLatch that the listener counts down.
 */
package com.q2.q2_ui_components_v2.theme

import android.content.Context
import android.os.Looper
import androidx.compose.ui.graphics.Color
import androidx.test.core.app.ApplicationProvider
import com.q2.app.core.modules.DefaultThemeProviderImpl
import com.q2.app.core.ui.MainActivityViewModel
import com.q2.q2_ui_components_v2.theme.repository.ThemeRepositoryImpl
import com.q2.stubs.themeserver.ThemeServer
import java.nio.file.Files
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThemeRepositoryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val cache = context.getSharedPreferences(
        "com.q2.q2_ui_components_v2.theme.repository.local.local_theme_storage", Context.MODE_PRIVATE,
    )
    private val cacheKey = "com.q2.q2_ui_components_v2.theme.repository.local.field_theme"
    private val shipped = JSONObject(context.assets.open("conf/default-theme.json").bufferedReader().readText())

    /**
     * Stores the published theme in slot zero and releases the latch, so a waiting test can read
     * it.
     */
    private fun listener(latch: CountDownLatch, received: Array<JSONObject?>) = object : ThemeListener {
        override fun onThemeUpdated(theme: JSONObject, filemap: JSONObject) {
            received[0] = theme
            latch.countDown()
        }
    }

    @Test
    fun startLoadsTheShippedThemeAndTheViewModelColoursFollowIt() {
        val latch = CountDownLatch(1)
        val received = arrayOfNulls<JSONObject>(1)
        val repository = ThemeRepositoryImpl(context)
        val viewModel = ThemeViewModel(repository)
        repository.addObserver(listener(latch, received))

        // Starts loading through MainActivityViewModel, the same way the app does, rather than
        // calling initialize directly.
        MainActivityViewModel.MainActivityViewModelFactory(repository)
            .create(MainActivityViewModel::class.java)
            .initializeAppComponents(context)
        var waited = 0
        // Waits up to 500 rounds of 20 ms and idles the main looper between them, since delivery
        // may pass through it; the asserts below fail if no theme came.
        while (!latch.await(20, TimeUnit.MILLISECONDS) && waited++ < 500) shadowOf(Looper.getMainLooper()).idle()

        assertEquals(shipped.toString(), received[0].toString())
        // ThemeViewModel follows the same repository, so its colour scheme and theme data must
        // match the shipped theme.
        assertEquals(Color(0xFF00629B), viewModel.colorScheme.value.buttons.authPrimaryBackground)
        assertEquals(shipped.getJSONObject("themevars").getString("phone-loginBackgroundPortraitPos"),
            viewModel.themeData.value.phoneLoginBackgroundPortraitPos)
    }

    @Test
    fun missingOrUnreadableCacheFallsBackToTheProvidersDefault() = runBlocking {
        val repository = ThemeRepositoryImpl(context)
        // A cached value that does not parse is ignored, and initialize falls back to the shipped
        // default.
        cache.edit().putString(cacheKey, """{"mob":{"mobAuthLoginBg":"#010203"}""").commit() // truncated JSON
        repository.initialize(context, DefaultThemeProviderImpl())
        assertEquals(shipped.toString(), repository.themeOrNull.toString())

        // With no cached value at all, the default is used too.
        cache.edit().remove(cacheKey).commit()
        repository.initialize(context, DefaultThemeProviderImpl())
        assertEquals(shipped.toString(), repository.themeOrNull.toString())

        // A cached theme that parses wins over the default, even though it differs only in mob.
        val cached = JSONObject(shipped.toString()).put("mob", JSONObject().put("mobAuthLoginBg", "#010203"))
        cache.edit().putString(cacheKey, cached.toString()).commit()
        repository.initialize(context, DefaultThemeProviderImpl())
        assertEquals(cached.toString(), repository.themeOrNull.toString())
    }

    @Test
    fun anObserverAddedWhileTheThemeIsPublishedIsToldOfTheNextTheme() = runBlocking {
        val latch = CountDownLatch(1)
        val received = arrayOfNulls<JSONObject>(1)
        val repository = ThemeRepositoryImpl(context)
        var added = false
        repository.addObserver(object : ThemeListener {
            override fun onThemeUpdated(theme: JSONObject, filemap: JSONObject) {
                // The second observer is added while the first is being told. The latch still at 1
                // shows that the newcomer misses that round and is told only at the next
                // initialize.
                if (!added) repository.addObserver(listener(latch, received)).also { added = true }
            }
        })

        repository.initialize(context, DefaultThemeProviderImpl())
        assertEquals(1L, latch.count)
        repository.initialize(context, DefaultThemeProviderImpl())
        assertEquals(shipped.toString(), received[0].toString())
    }

    @Test
    fun updateThemeDownloadsPublishesAndCachesTheTheme() {
        // The theme file sits in a temporary folder, which ThemeServer serves on a free port
        // chosen by passing 0.
        val folder = Files.createTempDirectory("themes")
        val downloaded = JSONObject(shipped.toString()).put("mob", JSONObject().put("mobAuthBtnPrimaryBg", "#7A1F5C"))
        Files.writeString(folder.resolve("dark.json"), downloaded.toString())
        val server = ThemeServer.start(folder, 0)
        try {
            val latch = CountDownLatch(1)
            val received = arrayOfNulls<JSONObject>(1)
            val repository = ThemeRepositoryImpl(context)
            repository.addObserver(listener(latch, received))

            repository.updateTheme(server.url("dark.json"), "dark", JSONObject())

            // Observers are told within ten seconds, and they get exactly the downloaded JSON.
            assertTrue(latch.await(10, TimeUnit.SECONDS))
            assertEquals(downloaded.toString(), received[0].toString())
            // The theme is cached right after the observers are told.
            var waited = 0
            // Polls up to 100 times at 50 ms for the cache write that follows the notification,
            // then checks the cached text.
            while (cache.getString(cacheKey, null) == null && waited++ < 100) Thread.sleep(50)
            assertEquals(downloaded.toString(), cache.getString(cacheKey, null))
        } finally {
            server.stop()
        }
    }
}
