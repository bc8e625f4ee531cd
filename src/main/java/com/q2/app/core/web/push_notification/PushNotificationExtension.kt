package com.q2.app.core.web.push_notification

import android.webkit.JavascriptInterface
import android.webkit.WebView

/**
 * A native extension of the online-banking page, added to its web view under [name]. The page
 * sends a message with a callback id (q2Native.send in the android-plugins script, which calls
 * receiveMessage); the extension answers with postMessage, whose JSON keys are the CALLBACK_PARAM_*
 * names below.
 */
open class PushNotificationExtension(val name: String, protected val webView: WebView) {

    val CALLBACK_PARAM_FCM_TOKEN = "fcmToken"
    val CALLBACK_PARAM_NICKNAME = "nickname"
    val CALLBACK_PARAM_DEVICE_STRING = "deviceString"
    val CALLBACK_PARAM_ACCOUNT_ALERTS_ENABLED = "useForAccountAlerts"
    val CALLBACK_PARAM_SEC_ALERTS_ENABLED = "useForSecurityAlerts"
    val CALLBACK_PARAM_SAC_ALERTS_ENABLED = "useForSacAlerts"
    val CALLBACK_PARAM_PUSH_ENABLED_ON_DEVICE = "pushEnabledOnDevice"
    val CALLBACK_PARAM_STATUS = "status"
    val CALLBACK_PARAM_MESSAGE = "message"

    /** The page's entry point (JavaScript calls it on a background thread). */
    @JavascriptInterface
    fun receiveMessage(callbackId: Int, message: String?) = onMessage(callbackId, message)

    /** A message of the page; [message] is JSON text. */
    open fun onMessage(callbackId: Int, message: String?) {
    }

    /** Answers the page's message [callbackId] with the JSON object [json], on the UI thread. */
    fun postMessage(callbackId: Int, json: String) {
        webView.post {
            webView.evaluateJavascript("window.q2Native && window.q2Native.postMessage($callbackId, $json);", null)
        }
    }
}
