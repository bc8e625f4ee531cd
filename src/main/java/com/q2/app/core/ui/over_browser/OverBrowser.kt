/*
 * Shows a web page inside a Compose screen, with a toolbar of back, forward, print and close
 * buttons above an embedded WebView. OverBrowser remembers one WebView, configures it and passes
 * it to createWebViewEffect. That effect attaches the supplied OverBrowserWebViewClient, loads the
 * URL and links the client's currentUrl LiveData to two boolean states that enable the back and
 * forward buttons. The same currentUrl fills the title text. The toolbar buttons call the WebView
 * directly and then re-read its history flags. When the effect is disposed the WebView is
 * destroyed.
 */
package com.q2.app.core.ui.over_browser

import android.annotation.SuppressLint
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Print
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.q2.app.core.R
import com.q2.q2_ui_components_v2.theme.Q2Theme

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun OverBrowser(
    url: String,
    overBrowserWebViewClient: OverBrowserWebViewClient,
    modifier: Modifier = Modifier,
    hideTitle: Boolean = false,
    onCloseButtonClick: () -> Unit
) {
    val context = LocalContext.current
    // remember keeps a single WebView across recompositions, and AndroidView below returns this
    // same instance, so the toolbar buttons and the visible page act on one object.
    val webView = remember { WebView(context) }
    val currentUrl by overBrowserWebViewClient.currentUrl.observeAsState()
    // Seeded from a WebView that has loaded nothing yet, so both flags start false until the
    // currentUrl observer or a button press updates them.
    val canGoBack = remember { mutableStateOf(webView.canGoBack()) }
    val canGoForward = remember { mutableStateOf(webView.canGoForward()) }

    // These settings are applied on every recomposition, not only once, writing the same values
    // each time.
    webView.settings.apply {
        javaScriptEnabled = true
        allowFileAccess = true
        javaScriptCanOpenWindowsAutomatically = true
        setGeolocationEnabled(true)
        domStorageEnabled = true
        setSupportMultipleWindows(true)
        setSupportZoom(true)
        builtInZoomControls = true
        loadWithOverviewMode = true
        useWideViewPort = true
    }

    // Keyed on webView, client and url: when any of them changes, Compose disposes the previous
    // effect before running createWebViewEffect again with the new values.
    DisposableEffect(webView, overBrowserWebViewClient, url) {
        createWebViewEffect(
            webView,
            overBrowserWebViewClient,
            url,
            canGoBack,
            canGoForward,
            this
        )
    }
    // Cookies are enabled globally through the shared CookieManager, and third-party cookies are
    // enabled for this WebView.
    CookieManager.getInstance().setAcceptCookie(true)
    CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp)
                .padding(horizontal = 5.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
        ) {
            // The button is disabled while canGoBack is false, and the click handler checks the
            // WebView again before navigating.
            IconButton(
                onClick = {
                    if (webView.canGoBack()) {
                        webView.goBack()
                        // Both flags are re-read after navigating so that the enabled state of
                        // both buttons follows the WebView's history.
                        canGoBack.value = webView.canGoBack()
                        canGoForward.value = webView.canGoForward()
                    }
                },
                enabled = canGoBack.value
            ) {
                // The tint mirrors the enabled flag: black when navigation is possible, gray
                // otherwise.
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_left_black_24dp),
                    contentDescription = "Back",
                    tint = if (canGoBack.value) Color.Black else Color.Gray
                )
            }

            IconButton(
                onClick = {
                    if (webView.canGoForward()) {
                        webView.goForward()
                        canGoBack.value = webView.canGoBack()
                        canGoForward.value = webView.canGoForward()
                    }
                },
                enabled = canGoForward.value
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_right_black_24dp),
                    contentDescription = "Forward",
                    tint = if (canGoForward.value) Color.Black else Color.Gray
                )
            }

            // weight(1f) gives the title all the width the four buttons leave over, so a long URL
            // is cut with an ellipsis instead of pushing the print and close buttons out of the
            // row.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                if (!hideTitle) {
                    // Shows an empty string until currentUrl holds a value; with hideTitle set,
                    // the weighted row stays as an empty spacer.
                    Text(
                        text = currentUrl ?: "",
                        style = Q2Theme.typography.bodyLarge,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }

            // Printing is delegated to the client, which receives the WebView and the fixed string
            // "print".
            IconButton(onClick = { overBrowserWebViewClient.printWebView(webView, "print")}) {
                Icon(
                    imageVector = Icons.Default.Print,
                    contentDescription = "Print",
                    tint = Color.Black
                )
            }
            IconButton(onClick = onCloseButtonClick) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "Close",
                    tint = Color.Black
                )
            }
        }
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 0.75.dp,
            color = Color.Black
        )
        // factory runs once and hands back the remembered WebView rather than creating a new one.
        AndroidView(
            factory = { webView },
            modifier = Modifier
                .fillMaxSize()
        )
    }
}
private fun createWebViewEffect (
    webView: WebView,
    overBrowserWebViewClient: OverBrowserWebViewClient,
    url: String,
    canGoBack: MutableState<Boolean>,
    canGoForward: MutableState<Boolean>,
    disposableEffectScope: DisposableEffectScope
): DisposableEffectResult {
    // The client is set before loadUrl, so the first navigation is already reported through it.
    webView.webViewClient = overBrowserWebViewClient
    webView.loadUrl(url)

    // Refresh the navigation button states whenever the loaded URL changes
    overBrowserWebViewClient.currentUrl.observeForever {
        canGoBack.value = webView.canGoBack()
        canGoForward.value = webView.canGoForward()
    }

    // Compose calls dispose when OverBrowser leaves composition or a key changes; after destroy,
    // the WebView must not be used again.
    return object : DisposableEffectResult {
        override fun dispose() {
            webView.destroy()
        }
    }
}

@Composable
@Preview(showSystemUi = true)
fun PreviewWebView() {
    // The preview builds its own client and points it at a sample address, with a no-op close
    // handler.
    val overBrowserWebViewClient = OverBrowserWebViewClient()
    OverBrowser(
        url = "https://www.bank.example/",
        overBrowserWebViewClient = overBrowserWebViewClient,
        hideTitle = false,
        onCloseButtonClick = {},
    )
}
