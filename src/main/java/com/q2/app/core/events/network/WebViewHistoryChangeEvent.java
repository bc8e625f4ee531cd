package com.q2.app.core.events.network;

/** The web view started loading a URL, so its back/forward history may have changed. */
public class WebViewHistoryChangeEvent {
    private final String url;

    public WebViewHistoryChangeEvent(String url) {
        this.url = url;
    }

    public String getUrl() { return url; }
}
