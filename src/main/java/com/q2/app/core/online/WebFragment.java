/*
 * Builds the online-banking screen as a FrameLayout of stacked web views. onCreateView clears
 * WebStackManager, makes the base web view with its client and JavaScript extensions, pushes it
 * and loads the start URL. addWebView stacks a window layout holding a navigation bar for each
 * pop-up. The static mWebView mirrors the stack's top; pushWebView and removeWebView keep the two
 * in step, and the bus handlers act on it. The fragment is on the bus from onCreate to onDestroy,
 * and its web views are destroyed in onDestroyView.
 */
package com.q2.app.core.online;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.q2.app.core.events.ObserverBus;
import com.q2.app.core.events.core.BackButtonPressedEvent;
import com.q2.app.core.events.core.FreezeOnlineEvent;
import com.q2.app.core.events.core.RunJavascriptEvent;
import com.q2.app.core.events.core.UnFreezeOnlineEvent;
import com.q2.app.core.events.network.WebViewHistoryChangeEvent;
import com.q2.app.core.ui.BrowserNavigationView;
import com.q2.app.core.utils.Settings;
import com.q2.app.core.utils.Utils;
import com.q2.app.core.web.OpenSubAppExtension;
import com.q2.app.core.web.push_notification.v2.PushNotificationExtensionV2;

import org.greenrobot.eventbus.Subscribe;

/**
 * The online-banking page on MainActivity: a web view that loads the start page of the settings,
 * with the page's extensions, and the pop-up windows the page opens, each over it with a
 * navigation bar (see WebStackManager).
 */
public class WebFragment extends Fragment {

    /** The web view on top: the page itself, or the pop-up window open over it. */
    public static NetworkedWebView mWebView;

    public OpenSubAppExtension openSubAppExtension;

    /**
     * Holds the base web view and each window layout; later children are drawn above earlier ones,
     * so the newest window covers the rest.
     */
    private FrameLayout webViewContainer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans the whole fragment life, longer than the view, so each handler checks
        // mWebView for null.
        ObserverBus.getInstance().registerToDefault(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webViewContainer = new FrameLayout(requireContext());
        // The stack is shared app-wide and outlives the view, so it is emptied to make the new
        // base web view the bottom entry.
        WebStackManager.get(requireContext()).clear();

        NetworkedWebView webView = new NetworkedWebView(requireActivity());
        // The base page has no navigation bar, so its client gets null.
        webView.setWebViewClient(new WebUiClient(webView, null, requireActivity()));
        openSubAppExtension = new OpenSubAppExtension(requireActivity(), webView);
        // The push extension is added only when the settings' "push" flag is true, under the
        // JavaScript name that getName returns.
        if (Settings.getInstance().getAllSettings(requireContext()).optBoolean("push")) {
            PushNotificationExtensionV2 push = new PushNotificationExtensionV2(requireActivity(), webView);
            webView.addJavascriptInterface(push, push.getName());
        }
        webViewContainer.addView(webView);
        pushWebView(webView);

        webView.loadUrl(Utils.constructUrl(requireContext()));
        return webViewContainer;
    }

    /** Opens a pop-up window of the page: a new web view with a navigation bar, over the others. */
    public NetworkedWebView addWebView() {
        NetworkedWebView webView = new NetworkedWebView(requireActivity());
        BrowserNavigationView navigationView = new BrowserNavigationView(requireActivity());
        webView.setWebViewClient(new WebUiClient(webView, navigationView, requireActivity()));

        LinearLayout window = new LinearLayout(requireContext());
        window.setOrientation(LinearLayout.VERTICAL);
        // An opaque background keeps the page below from showing through the window.
        window.setBackgroundColor(0xFFFFFFFF);
        window.addView(navigationView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A height of 0 with weight 1 gives the web view all the height left under the bar.
        window.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        webViewContainer.addView(window);
        pushWebView(webView);
        return webView;
    }

    private void pushWebView(NetworkedWebView webView) {
        WebStackManager.get(webView.getContext()).pushWebView(webView);
        // Updating the stack and mWebView together keeps mWebView equal to the stack's top.
        mWebView = webView;
    }

    /** Closes the pop-up window on top; the page itself, at the bottom, stays. */
    public static void removeWebView() {
        if (mWebView == null) {
            return;
        }
        WebStackManager stack = WebStackManager.get(mWebView.getContext());
        // The base page is never popped: with one web view on the stack, nothing happens.
        if (stack.getWebViewStack().size() < 2) {
            return;
        }
        NetworkedWebView top = stack.popWebView();
        // A pop-up's parent is its window layout, so removing that layout from the container also
        // removes the navigation bar.
        View window = (View) top.getParent();
        if (window != null && window.getParent() instanceof ViewGroup) {
            ((ViewGroup) window.getParent()).removeView(window);
        }
        top.destroy();
        // The stack held two or more entries before the pop, so the new top is not null; its URL
        // is posted so listeners follow the change.
        mWebView = stack.peekWebView();
        ObserverBus.getInstance().postToDefault(new WebViewHistoryChangeEvent(mWebView.getUrl()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        WebStackManager stack = WebStackManager.get(requireContext());
        for (NetworkedWebView webView : stack.getWebViewStack()) {
            // Every stacked web view belongs to this view and is destroyed with it; mWebView is
            // set to null so the handlers do nothing until the next view.
            webView.destroy();
        }
        stack.clear();
        mWebView = null;
        webViewContainer = null;
    }

    @Override
    public void onDestroy() {
        // This matches the registration in onCreate.
        ObserverBus.getInstance().unregisterFromDefault(this);
        super.onDestroy();
    }

    @Subscribe
    public void onRunJavascriptEvent(RunJavascriptEvent event) {
        if (mWebView != null) {
            // The script runs in the top web view, which is the pop-up while one is open.
            mWebView.evaluateJavascript(event.getJavascript(), null);
        }
    }

    /** Stops the page (timers, scripts) while something covers it. */
    @Subscribe
    public void freezeOnline(FreezeOnlineEvent event) {
        if (mWebView != null) {
            // Only the top web view is paused; those below it are not touched.
            mWebView.onPause();
        }
    }

    @Subscribe
    public void unFreezeOnline(UnFreezeOnlineEvent event) {
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    /** Back goes back in the top web view's history, else closes the pop-up window. */
    @Subscribe
    public void onBackPressed(BackButtonPressedEvent event) {
        if (mWebView == null) {
            return;
        }
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            // On the base page with no history, removeWebView returns without effect.
            removeWebView();
        }
    }
}
