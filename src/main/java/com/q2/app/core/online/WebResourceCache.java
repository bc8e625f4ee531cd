package com.q2.app.core.online;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

/**
 * The web view's resource cache. It keeps nothing of its own: every request is left to the web
 * view, which loads it through its HTTP cache (fetchResource answers null).
 */
public class WebResourceCache {

    private static final WebResourceCache INSTANCE = new WebResourceCache();

    private String baseURL;

    public static WebResourceCache getInstance() {
        return INSTANCE;
    }

    /** The online-banking server's base URL, from the settings. */
    public void setBaseURL(String baseURL) {
        this.baseURL = baseURL;
    }

    public String getBaseURL() {
        return baseURL;
    }

    /** The cached response for the request, or null to let the web view fetch it. */
    public WebResourceResponse fetchResource(WebResourceRequest request) {
        return null;
    }
}
