package com.q2.app.core.events.network;

/** A page of the web view was loaded: the URL (or route) and whether it is behind login. */
public class WebNavigationEvent {

    public enum WebNavigationAction { AUTH_URL_LOAD, NON_AUTH_URL_LOAD }

    private final String url;
    private final WebNavigationAction action;

    public WebNavigationEvent(String url, WebNavigationAction action) {
        this.url = url;
        this.action = action;
    }

    public String getUrl() { return url; }
    public WebNavigationAction getAction() { return action; }
}
