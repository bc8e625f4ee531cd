package com.q2.app.modules.inboundsso

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.q2.app.DeviceHost
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.idp.IdentityProviderStub
import java.net.URL
import javax.net.ssl.HttpsURLConnection

/**
 * The host's part of a browser sign-in under Robolectric, where no browser runs: the identity
 * provider stand-in of DeviceHost, and the browser steps: open the URL that Okta's activity
 * launches, follow it to the stand-in and hand the redirect to Okta's RedirectActivity.
 */
object OktaHost {
    val idp: IdentityProviderStub
        get() = DeviceHost.install().let { DeviceHost.identityProvider }

    /** Plays the browser for one pending Okta flow (login or logout); returns the redirect URI. */
    fun completeBrowserFlow(): Uri {
        val foreground = awaitStarted { it.component?.className == FOREGROUND_ACTIVITY }
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(FOREGROUND_ACTIVITY) as Class<Activity>, foreground).setup()
        val browser = awaitStarted { it.action == Intent.ACTION_VIEW && it.data?.scheme == "https" }
        val redirect = Uri.parse(follow(browser.data.toString()))
        @Suppress("UNCHECKED_CAST")
        val redirectActivity = Robolectric.buildActivity(
            Class.forName(REDIRECT_ACTIVITY) as Class<Activity>, Intent(Intent.ACTION_VIEW, redirect)
        ).setup().get()
        controller.newIntent(shadowOf(redirectActivity).nextStartedActivity)
        return redirect
    }

    /** Runs the main looper until the condition holds (work also goes on on other threads). */
    fun idleUntil(timeoutMillis: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    private fun awaitStarted(matches: (Intent) -> Boolean): Intent {
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        var found: Intent? = null
        idleUntil {
            while (found == null) {
                val next = app.nextStartedActivity ?: break
                if (matches(next)) found = next
            }
            found != null
        }
        return found!!
    }

    private fun follow(url: String): String {
        val connection = URL(url).openConnection() as HttpsURLConnection
        connection.sslSocketFactory = IdentityProviderStub.clientSslContext().socketFactory
        connection.instanceFollowRedirects = false
        check(connection.responseCode == 302) { "authorize answered ${connection.responseCode}" }
        return connection.getHeaderField("Location")
    }

    private const val FOREGROUND_ACTIVITY = "com.okta.webauthenticationui.ForegroundActivity"
    private const val REDIRECT_ACTIVITY = "com.okta.webauthenticationui.RedirectActivity"
}
