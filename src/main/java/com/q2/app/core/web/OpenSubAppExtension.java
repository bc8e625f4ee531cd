package com.q2.app.core.web;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.webkit.WebView;

import java.net.URISyntaxException;

/**
 * Opens the app that an intent:// link of the page names (a "sub-app"). When no installed app
 * takes the link, its browser_fallback_url is shown in the web view instead.
 */
public class OpenSubAppExtension {

    private static final String TAG = "OpenSubAppExtension";

    private final Context context;
    private final WebView webView;

    public OpenSubAppExtension(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    public void runFromUrl(String url) {
        Intent intent;
        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e) {
            Log.w(TAG, "Malformed intent link " + url, e);
            return;
        }
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setSelector(null);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            String fallbackUrl = intent.getStringExtra("browser_fallback_url");
            if (fallbackUrl != null) {
                webView.loadUrl(fallbackUrl);
            } else {
                Log.w(TAG, "No app for intent link " + url);
            }
        }
    }
}
