/*
 * Builds OverBrowserActivity from newIntent, giving it a page URL, a query parameter name and a
 * route. It then finds the activity's WebView by walking the view tree and calls its
 * OverBrowserWebViewClient as the page would. findWebView searches depth-first and returns the
 * first WebView it meets, or null when there is none.
 */
package com.q2.app.core.ui.over_browser

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URLEncoder
import com.q2.app.webRequest

/** The in-app browser: an outside page that returns to the app through its deep link. */
@RunWith(RobolectricTestRunner::class)
class OverBrowserActivityTest {

    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }


    @Test
    fun opensThePageWithItsReturnLinkAndFinishesWhenThePageFollowsIt() {
        // The route "success" becomes targetPageName "uux.aspx/success" inside the deep link. The
        // deep link is URL-encoded as the value of the "redirect_uri" parameter appended to the
        // page URL.
        val intent = OverBrowserActivity.newIntent(
            ApplicationProvider.getApplicationContext(), "https://partner.example/pay", "redirect_uri", "success"
        )
        val activity = Robolectric.buildActivity(OverBrowserActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val webView = findWebView(activity.window.decorView)!!
        val deepLink = "app://com.q2.app.core/open?targetPageName=uux.aspx/success"
        assertEquals(
            "https://partner.example/pay?redirect_uri=" + URLEncoder.encode(deepLink, "UTF-8"),
            shadowOf(webView).lastLoadedUrl
        )

        val client = shadowOf(webView).webViewClient as OverBrowserWebViewClient
        // Any other URL returns false, so it loads in the view and the activity stays open.
        assertFalse(client.shouldOverrideUrlLoading(webView, webRequest("https://partner.example/pay/confirm")))
        assertFalse(activity.isFinishing)

        // The deep link returns true. After idling, the client's deepLinkRoute holds the route and
        // the activity is finishing.
        assertTrue(client.shouldOverrideUrlLoading(webView, webRequest(deepLink)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("uux.aspx/success", client.deepLinkRoute.value)
        assertTrue(activity.isFinishing)
    }
}
