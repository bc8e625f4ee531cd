/*
 * Turns WebView callbacks into two LiveData streams that observers read on the main thread, where
 * WebViewClient callbacks arrive. Page starts and page finishes both write the URL to currentUrl,
 * and OverBrowser observes it for its title and arrows. Both overloads of shouldOverrideUrlLoading
 * go through catchDeepLink, which decides whether the WebView loads a link or the app takes its
 * route.
 */
package com.q2.app.core.ui.over_browser

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.print.PrintAttributes
import android.print.PrintManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.q2.app.core.utils.Settings

/**
 * The over-browser's web view client: it publishes the page being shown ([currentUrl]) and catches
 * the site's return to the app, a link app://<package>/open?targetPageName=<route>, whose route it
 * publishes as [deepLinkRoute] instead of loading it.
 */
class OverBrowserWebViewClient : WebViewClient() {

    private val mutableCurrentUrl = MutableLiveData<String?>()
    private val mutableDeepLinkRoute = MutableLiveData<String?>()

    val currentUrl: LiveData<String?> = mutableCurrentUrl
    val deepLinkRoute: LiveData<String?> = mutableDeepLinkRoute

    /**
     * A URL is published at the start of a page and again at its end, so observers see each page
     * early and once more after redirects settle.
     */
    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        mutableCurrentUrl.value = url
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        mutableCurrentUrl.value = url
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        catchDeepLink(view.context, request.url)

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
        catchDeepLink(view.context, Uri.parse(url))

    private fun catchDeepLink(context: Context, uri: Uri): Boolean {
        val packageName = Settings.getInstance().getSetting(context, "package")
        // Any other scheme, or a host that differs from the package setting ignoring case, returns
        // false, so the WebView loads the link itself.
        if (uri.scheme != "app" || !uri.host.equals(packageName, ignoreCase = true)) return false
        mutableDeepLinkRoute.value = uri.getQueryParameter("targetPageName") ?: uri.toString()
        return true
    }

    fun printWebView(webView: WebView, jobName: String) {
        // The safe cast yields null when no print service exists, and then nothing is printed.
        val printManager = webView.context.getSystemService(Context.PRINT_SERVICE) as PrintManager?
        printManager?.print(jobName, webView.createPrintDocumentAdapter(jobName), PrintAttributes.Builder().build())
    }
}
