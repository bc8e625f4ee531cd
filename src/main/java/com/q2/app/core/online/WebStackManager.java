package com.q2.app.core.online;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The web views of the main screen, one above the other: the online-banking page at the bottom and
 * a pop-up window the page opened on top of it. Only the top one is shown.
 */
public class WebStackManager {

    private static WebStackManager instance;

    private final Deque<NetworkedWebView> webViewStack = new ArrayDeque<>();

    /** The app's one stack; the context is not kept. */
    public static synchronized WebStackManager get(Context context) {
        if (instance == null) {
            instance = new WebStackManager();
        }
        return instance;
    }

    public Deque<NetworkedWebView> getWebViewStack() {
        return webViewStack;
    }

    /** The top web view, or null when the stack is empty. */
    public NetworkedWebView peekWebView() {
        return webViewStack.peek();
    }

    public void pushWebView(NetworkedWebView webView) {
        webViewStack.push(webView);
    }

    /** Takes the top web view off the stack, or null when the stack is empty. */
    public NetworkedWebView popWebView() {
        return webViewStack.poll();
    }

    public void clear() {
        webViewStack.clear();
    }
}
