package com.q2.app.core.online;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The web view of the online-banking page: JavaScript, DOM storage and pop-up windows are on, as
 * the page and its extensions need them.
 */
public class NetworkedWebView extends WebView {

    @SuppressLint("SetJavaScriptEnabled")
    public NetworkedWebView(Context context) {
        super(context);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
    }
}
