/*
 * Shows a URL in a Compose in-app browser screen and can append a query parameter carrying an
 * encoded app deep link. newIntent packs the URL and an optional query key and value into extras.
 * onCreate rebuilds the URL with buildUrl, observes the web view client's deepLinkRoute, and
 * closes the screen once a non-null route arrives. A null URL is reported to Bugsnag and the
 * activity finishes instead of rendering a page.
 */
package com.q2.app.core.ui.over_browser

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.bugsnag.android.Bugsnag
import com.q2.app.core.utils.Settings
import com.q2.q2_ui_components_v2.theme.Q2Theme
import logging.Logger
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class OverBrowserActivity : ComponentActivity() {

  /**
   * The same instance is passed to OverBrowser and observed in onCreate, so its deepLinkRoute
   * updates can close this activity.
   */
  private val overBrowserWebViewClient = OverBrowserWebViewClient()

    companion object {
        private const val ARG_URL = "arg_url"
        private const val ARG_REDIRECT_URI_KEY = "arg_redirect_uri_key"
        private const val ARG_REDIRECT_URI_VALUE = "arg_redirect_uri_value"

        fun newIntent(context: Context, url: String, redirectUriQueryKey: String? = null, redirectUriQueryValue: String? = null): Intent {
            return Intent(context, OverBrowserActivity::class.java).apply {
                putExtra(ARG_URL, url)
                putExtra(ARG_REDIRECT_URI_KEY, redirectUriQueryKey)
                putExtra(ARG_REDIRECT_URI_VALUE, redirectUriQueryValue)
            }
        }
    }

    private fun buildUrl(): String? {
        val rawUrl: String? = intent.getStringExtra(ARG_URL)
        val redirectUriQueryKey: String? = intent.getStringExtra(ARG_REDIRECT_URI_KEY)
        val redirectUriQueryValue: String? = intent.getStringExtra(ARG_REDIRECT_URI_VALUE)
        val packageName: String? = Settings.getInstance().getSetting(this, "package")
        val targetPageName: String? = Settings.getInstance().getSetting(this, "targetPageName")

        if (rawUrl == null) return null

        // Both query parts must be non-blank to add the deep link; otherwise the URL is returned
        // unchanged.
        if (redirectUriQueryKey.isNullOrBlank() || redirectUriQueryValue.isNullOrBlank()) return rawUrl

        val encodedPath = "app://" +
                "$packageName" +
                "/open" +
                "?targetPageName=$targetPageName" +
                "/$redirectUriQueryValue"
        val encodedDeeplink: String = URLEncoder.encode(encodedPath, StandardCharsets.UTF_8.toString())

        return "$rawUrl?$redirectUriQueryKey=$encodedDeeplink"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url: String? = buildUrl()
        val hideUrl: Boolean = Settings.getInstance().isHideOverBrowserUrlEnabled(this)

        overBrowserWebViewClient.deepLinkRoute.observe(this) {
            Logger.info("Received deep link redirect $it")
            // Null values are only logged; any non-null route finishes the activity.
            if (it != null) this.finish()
        }

        setContent {
            Q2Theme {
                if (url == null) {
                    Bugsnag.notify(Exception("Over Browser url is null"))
                    finish()
                } else {
                    OverBrowser(
                        url = url,
                        overBrowserWebViewClient = overBrowserWebViewClient,
                        hideTitle = hideUrl,
                        onCloseButtonClick = ::finish
                    )
                }
            }
        }
    }
}
