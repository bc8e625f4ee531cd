/*
 * Hosts a web page in a WebView, either embedded or as a bottom dialog, and links it to native
 * code through a JavaScript interface and a callback stored in BridgeSettings. When the view is
 * created, the fragment sets up the web view and, if the network is available, posts a load. The
 * load may first start safe browsing, then builds the page address from config.url and the width
 * and height last written by the layout listener. BridgeWebViewClient hides the loader when the
 * page finishes and reports whether the final URL matches the expected address. It also sends
 * links to other origins to an external app.
 */
package com.pridalia.dps.mobile.sdk.bridge.controller

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import com.pridalia.dps.mobile.sdk.BridgeLayoutBinding
import java.io.ByteArrayOutputStream
import com.pridalia.dps.mobile.sdk.bridge.BridgeConfig
import app.bridge.BridgeSettings
import app.bridge.DateUtils
import app.bridge.JsBridge
import app.bridge.Listener
import app.bridge.ListenerRegistry
import app.bridge.LocalizedStrings
import app.bridge.PermissionHelper
import app.bridge.ReportPayloadBuilder
import app.bridge.StringCipher
import app.bridge.StringDecoder

/**
 * Works only through the three-argument constructor: with the no-argument one, activity stays null
 * and onViewCreated stops right after setting sessionId, before config is read.
 */
open class BridgeFragment : DialogFragment {

    /**
     * Shadows Fragment's own activity getter inside this class and is set only by the constructor,
     * so it is null when the system recreates the fragment.
     */
    private var activity: Activity? = null
    var preferences: SharedPreferences? = null
    var binding: BridgeLayoutBinding? = null
    /**
     * Set by scheduleLoad when the load is posted, in milliseconds; it stays 0 if the device was
     * offline.
     */
    var loadStartTime: Long = 0
    /**
     * Set only when a page finishes at progress 100 while the layout has a progress bar.
     */
    var pageFinishTime: Long = 0
    private val listener = BridgeListener()
    private var asDialog = false

    lateinit var config: BridgeConfig
    /**
     * Renewed on every onViewCreated and passed with each report; it is empty before the view
     * exists.
     */
    var sessionId = ""
        private set

    constructor()

    constructor(activity: Activity, config: BridgeConfig, asDialog: Boolean) : this() {
        this.activity = activity
        this.config = config
        this.asDialog = asDialog
        if (asDialog) {
            isCancelable = true
        }
    }

    /**
     * Returns false only for ClassNotFoundException; other errors from Class.forName, such as
     * linkage errors, propagate.
     */
    fun isClassPresent(name: String): Boolean = try {
        Class.forName(name)
        true
    } catch (exception: ClassNotFoundException) {
        false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BridgeLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Looks up a localized string for the key and passes the key and a decoded value to saveString
     * only when the lookup is non-empty; an empty result writes nothing.
     */
    fun showMessage(message: String) {
        val text = LocalizedStrings.loadString(requireContext(), message)
        if (text.isNotEmpty()) {
            LocalizedStrings.saveString(message, StringCipher.decode(779, ""), requireContext())
        }
    }

    override fun onStart() {
        super.onStart()
        // The listener is registered here and removed in onStop, so it is active only while the
        // fragment is started.
        ListenerRegistry.addListener(listener)
        // The dialog exists once started: it takes the full width, 80% of the height, at the bottom
        if (asDialog) {
            dialog?.window?.apply {
                val metrics = resources.displayMetrics
                // On a 1080 × 2400 screen the window becomes 1080 × 1920; toInt() truncates any
                // fraction.
                setLayout(metrics.widthPixels, (metrics.heightPixels * 0.8).toInt())
                setGravity(Gravity.BOTTOM)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        ListenerRegistry.removeListener(listener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sessionId = DateUtils.formatNow()
        if (activity == null) {
            return
        }
        val webView = binding?.webView
        if (webView == null) {
            // With no web view in the binding, only these messages are handled and nothing else is
            // set up.
            showMessage(StringDecoder.decode("", 7))
            showMessage(StringDecoder.decode("", 40))
            showMessage(StringDecoder.decode("", 915))
            showMessage(StringDecoder.decode("", 1755))
            return
        }
        // Runs JavaScript in the web view that is currently bound
        val callback: (String) -> Unit = { javaScript -> binding?.webView!!.evaluateJavascript(javaScript, null) }
        // Stored globally so JavaScript can be run from outside this fragment; the lambda reads
        // binding at each call, and its !! throws if no web view is bound.
        BridgeSettings.listener = callback
        // Color.parseColor throws IllegalArgumentException if the configured color string is not
        // recognised.
        webView.setBackgroundColor(Color.parseColor(config.backgroundColor))
        preferences = activity?.getSharedPreferences(StringDecoder.decode("", 4), Context.MODE_PRIVATE)
        // Each layout change rewrites the sizes that both the load address and the expected
        // address in onPageFinished read.
        webView.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            reportViewSize(this, view)
        }
        binding?.let { binding ->
            if (binding.progressBar != null) {
                binding.progressBar!!.indeterminateTintList = ColorStateList.valueOf(Color.parseColor(config.loaderColor))
                binding.progressBar!!.visibility = View.VISIBLE
            }
        }
        webView.settings.javaScriptEnabled = true
        webView.settings.builtInZoomControls = true
        webView.settings.setSupportZoom(true)
        webView.settings.displayZoomControls = false
        // Pages are fetched from the network instead of the cache.
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Added before any loadUrl, because an interface object is only injected into pages loaded
        // after it is added.
        webView.addJavascriptInterface(JsBridge(activity, this, callback), StringDecoder.decode("", 5))
        webView.webChromeClient = BridgeChromeClient()
        webView.webViewClient = BridgeWebViewClient(webView, this)
        if (PermissionHelper.isNetworkAvailable(activity?.applicationContext)) {
            // This post and the one in scheduleLoad defer the load behind work already queued on
            // the main thread; if no layout has run yet, the address uses whatever sizes
            // BridgeSettings already holds.
            Handler(Looper.getMainLooper()).post { scheduleLoad(webView, this) }
        } else {
            // Offline, only the alert is shown: nothing loads and loadStartTime stays 0.
            PermissionHelper.showAlertOnMainThread(requireActivity(),
                "",
                StringDecoder.decode("", 841),
                StringDecoder.decode("", 1539))
        }
    }

    /**
     * Writes the web view's current width and height in pixels into BridgeSettings; the view
     * parameter is not read.
     */
    private fun reportViewSize(fragment: BridgeFragment, view: View) {
        BridgeSettings.webViewWidth = fragment.binding?.webView!!.width
        BridgeSettings.webViewHeight = fragment.binding?.webView!!.height
    }

    private fun scheduleLoad(webView: WebView, fragment: BridgeFragment) {
        webView.post { loadContent(fragment, webView) }
        // Recorded when the load is posted, not when the page starts loading.
        fragment.loadStartTime = System.currentTimeMillis()
    }

    private fun loadContent(fragment: BridgeFragment, webView: WebView) {
        // When the class is present, the page is loaded by onSafeBrowsingResult in one of three
        // ways: from the startSafeBrowsing callback, directly if the feature is unsupported, or
        // after any exception.
        if (fragment.isClassPresent(StringDecoder.decode("", 3))) {
            try {
                if (WebViewFeature.isFeatureSupported(StringDecoder.decode("", 61))) {
                    fragment.activity?.let { activity ->
                        WebViewCompat.startSafeBrowsing(activity.applicationContext) {
                            onSafeBrowsingResult(webView, fragment)
                        }
                    }
                } else {
                    onSafeBrowsingResult(webView, fragment)
                }
            } catch (exception: Exception) {
                onSafeBrowsingResult(webView, fragment)
            }
        } else {
            // For a height of 1920 and a width of 1080, the address is config.url, a decoded
            // piece, 1920, a second piece and 1080, trimmed of outer whitespace.
            val path = "${fragment.config.url}${StringDecoder.decode("", 49)}" +
                    "${BridgeSettings.webViewHeight}${StringDecoder.decode("", 23)}${BridgeSettings.webViewWidth}"
            webView.loadUrl(path.trim())
        }
    }

    // The page loads whether or not safe browsing could be started
    private fun onSafeBrowsingResult(webView: WebView, fragment: BridgeFragment) {
        val path = "${fragment.config.url}${StringCipher.decode(741, "")}" +
                "${BridgeSettings.webViewHeight}${StringCipher.decode(65, "")}${BridgeSettings.webViewWidth}"
        webView.loadUrl(path.trim())
    }

    /**
     * Encodes the bitmap as JPEG at quality 100, so any transparency is lost. NO_WRAP makes the
     * Base64 result a single line.
     */
    fun encodeBitmap(bitmap: Bitmap): String {
        val outputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        return Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP)
    }

    /**
     * Declares no members of its own; one instance is registered with ListenerRegistry between
     * onStart and onStop.
     */
    inner class BridgeListener : Listener

    /**
     * Handles page completion and decides which navigations stay in the web view.
     */
    class BridgeWebViewClient(private val webView: WebView, private val fragment: BridgeFragment) : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // The loader is hidden and the finish time recorded only when progress is 100 and the
            // layout has a progress bar.
            if (view != null && view.progress == 100) {
                if (fragment.binding?.progressBar != null) {
                    fragment.binding?.progressBar?.visibility = View.GONE
                    view.setBackgroundColor(Color.parseColor(StringDecoder.decode("", 1147)))
                    fragment.pageFinishTime = System.currentTimeMillis()
                }
            }
            // The expected address is rebuilt from the sizes as they are now, so a layout change
            // after the load can make the match fail and send the failure report.
            view?.url?.let { currentUrl ->
                val expected = "${fragment.config.url}${StringDecoder.decode("", 5)}" +
                        "${BridgeSettings.webViewHeight}${StringDecoder.decode("", 5)}${BridgeSettings.webViewWidth}"
                if (expected.trim() != currentUrl) {
                    ReportPayloadBuilder.buildReport(
                        fragment.activity?.applicationContext, fragment.sessionId,
                        StringDecoder.decode("", 112), success = false, loaded = true,
                        description = StringDecoder.decode("", 915), autoClear = true
                    )
                } else {
                    ReportPayloadBuilder.buildReport(
                        fragment.activity?.applicationContext, fragment.sessionId,
                        StringDecoder.decode("", 11), success = true, loaded = true,
                        description = StringDecoder.decode("", 2301), autoClear = true
                    )
                }
            }
        }

        private fun loadRequestUrl(request: WebResourceRequest?, view: WebView) {
            request?.let { view.loadUrl(it.url.toString().trim()) }
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val page = Uri.parse(fragment.config.url)
            // Scheme and authority must both match config.url, so a link that differs only by http
            // versus https, or by port, counts as another site.
            if (request != null && (request.url.scheme != page.scheme || request.url.authority != page.authority)) {
                // Another site opens outside the web view, which holds the bridge
                try { fragment.startActivity(Intent(Intent.ACTION_VIEW, request.url)) } catch (_: ActivityNotFoundException) {}
                // Returning true stops the web view from loading the other site. If no app can
                // handle the intent, the click does nothing.
                return true
            }
            // Same-origin navigations are cancelled and then reloaded through loadUrl on a later
            // pass; a null request is cancelled and loads nothing.
            webView.post { loadRequestUrl(request, webView) }
            return true
        }
    }
}
