/*
 * Answers two kinds of requests from the page's web views: opening and closing pop-up windows, and
 * location prompts. onCreateWindow gives WebView a new web view from WebFragment.addWebView, which
 * stacks it on top, and onCloseWindow removes a window only while it is on top. A location prompt
 * without the permission is parked in pendingOrigin and pendingCallback, and the client joins the
 * bus and asks for the permission. MainActivity.onRequestPermissionsResult then posts a
 * PermissionsResultEvent, and receivedPermissionsEvent answers the parked prompt, leaves the bus
 * and clears the pair.
 */
package com.q2.app.core.online;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Message;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.q2.app.core.events.ObserverBus;
import com.q2.app.core.events.core.PermissionsResultEvent;
import com.q2.app.core.ui.MainActivity;

import org.greenrobot.eventbus.Subscribe;

/**
 * The online-banking page's chrome client: pop-up windows open as web views over the page (with a
 * navigation bar), and the page's location prompt is answered with the app's location permission,
 * asked for when the app does not hold it yet.
 */
public class Q2WebChromeClient extends WebChromeClient {

    /**
     * receivedPermissionsEvent compares this code with the event's code, so results of other
     * permission requests on the bus are ignored.
     */
    public static final int LOCATION_PERMISSION_REQUEST = 7301;

    private final Context mContext;
    /**
     * Holds one prompt at a time; a second prompt before the answer replaces the first origin and
     * callback.
     */
    private String pendingOrigin;
    private GeolocationPermissions.Callback pendingCallback;

    public Q2WebChromeClient(Context context) {
        mContext = context;
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        WebFragment webFrag = MainActivity.webFrag;
        if (webFrag == null || webFrag.getView() == null) {
            // Returning false tells WebView that no window was made, so the pop-up is dropped
            // while the fragment or its view is absent.
            return false;
        }
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        // WebView attaches the pop-up only after the transport holds the new web view and the
        // message is sent to its target.
        transport.setWebView(webFrag.addWebView());
        resultMsg.sendToTarget();
        return true;
    }

    @Override
    public void onCloseWindow(WebView window) {
        // removeWebView always pops the top, so a close request from a lower window is ignored.
        if (WebStackManager.get(mContext).peekWebView() == window) {
            WebFragment.removeWebView();
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        if (hasLocationPermission()) {
            // The last argument, false, means the answer is not retained, so the page prompts
            // again the next time.
            callback.invoke(origin, true, false);
        } else if (mContext instanceof Activity) {
            pendingOrigin = origin;
            pendingCallback = callback;
            ObserverBus.getInstance().registerToDefault(this);
            ActivityCompat.requestPermissions((Activity) mContext,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST);
        } else {
            // requestPermissions needs an Activity; with any other context the prompt is denied.
            callback.invoke(origin, false, false);
        }
    }

    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** The answer to the permission request: the pending location prompt gets it. */
    @Subscribe
    public void receivedPermissionsEvent(PermissionsResultEvent event) {
        if (event.getRequestCode() != LOCATION_PERMISSION_REQUEST || pendingCallback == null) {
            return;
        }
        ObserverBus.getInstance().unregisterFromDefault(this);
        // The event carries only the request code, so the grant is read again from the permission
        // state.
        pendingCallback.invoke(pendingOrigin, hasLocationPermission(), false);
        pendingCallback = null;
        pendingOrigin = null;
    }
}
