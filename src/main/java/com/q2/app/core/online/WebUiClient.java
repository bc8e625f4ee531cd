/*
 * Connects a NetworkedWebView's page lifecycle to the rest of the app. It reads the target base
 * URL and page name from settings, wires the optional browser navigation bar's buttons to the web
 * view's history, and turns each finished page into bus events that drive login state, status bar
 * style and the loading indicator. Link loads are routed by scheme: dialer, map, mail, store and
 * messaging links go to other apps, and uux.aspx pages are reloaded with extra parameters. Plugin
 * script requests are answered from bundled assets and all other requests go through
 * WebResourceCache. Load, HTTP and SSL failures become breadcrumbs with masked cookies and a
 * partly masked IP, and a failed base page is reloaded after a delay when the reload counter
 * allows it.
 */
package com.q2.app.core.online;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Bugsnag;
import com.q2.app.core.R;
import com.q2.app.core.events.ObserverBus;
import com.q2.app.core.events.core.FirstPageLoadedEvent;
import com.q2.app.core.events.core.ShowLoadingEvent;
import com.q2.app.core.events.network.TranslucentStatusBarEvent;
import com.q2.app.core.events.network.WebNavigationEvent;
import com.q2.app.core.events.network.WebViewHistoryChangeEvent;
import com.q2.app.core.online.utils.UUXUrlManipulator;
import com.q2.app.core.ui.BrowserNavigationView;
import com.q2.app.core.ui.MainActivity;
import com.q2.app.core.utils.JavascriptFileLoader;
import com.q2.app.core.utils.Settings;
import com.q2.app.core.utils.UUXLifeCycle;
import com.q2.app.core.utils.Utils;
import com.q2.q2_ui_components.utils.Device;

import java.io.InputStream;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.json.JSONException;

import org.greenrobot.eventbus.Subscribe;

/**
 * One instance serves one NetworkedWebView and its optional navigation bar. The constructor
 * registers it on the default bus, which is how onWebViewHistoryChanged receives the events that
 * onPageFinished posts.
 */
@SuppressWarnings({"unused", "LineLength"})
public class WebUiClient extends WebViewClient {
    private static final String TAG = "WebUiClient";

    // Read from the targetURLBase setting and trimmed. onPageFinished compares it, lowercased,
    // against the start of each finished URL to decide which navigation events to post.
    public String targetBase = "";
    public String targetPageName = "";

    private Context mContext;
    private NetworkedWebView mNetWebView;
    // May be null. Every use is guarded, so a client without a navigation bar still handles pages
    // but skips button wiring and URL text.
    private BrowserNavigationView mBrowserNav;
    // Lowercased enroll URL plus the lowercased paths of footer items whose action is "main". It
    // is built once in the constructor and matched by exact string equality against the lowercased
    // finished URL.
    private final Set<String> whitelistedUrls;

    private void logAttemptToReloadURLTooManyRetries(String baseUrl)
    {
    }

    private void logAttemptToReloadURLReloaded(String baseUrl)
    {
    }

    private void logAttemptToReloadURLDidNotMatch(String baseUrl)
    {
    }

    //The "first page" is defined as the first page loaded when the app first starts up.
    public static Boolean mFirstPageLoaded = false;

    // Set only in onPageFinished, and used as the target for the map fallback URL. It stays null
    // until some page has finished in this client.
    private WebView mMainView;

    public WebUiClient(NetworkedWebView networkedWebView, BrowserNavigationView browserNavigationView, Context ctx) {
        // Registration happens before the fields are assigned, so the bus can hold a reference to
        // this client from its first line onward.
        ObserverBus.getInstance().registerToDefault(this);

        mNetWebView = networkedWebView;
        mBrowserNav = browserNavigationView;
        mContext = ctx;

        if(mBrowserNav != null)
        {
            mBrowserNav.setForwardOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listeners read the web view through the static accessor each time they
                    // are clicked, not through a value captured when they were created.
                    if(WebUiClient.getNetWebView(WebUiClient.this).canGoForward())
                    {
                        WebUiClient.getNetWebView(WebUiClient.this).goForward();
                    }
                }
            });

            mBrowserNav.setBackOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Back walks the web view's own history first. Only when there is nothing left
                    // to go back to is the whole web view removed, which closes the overbrowser.
                    if(WebUiClient.getNetWebView(WebUiClient.this).canGoBack())
                    {
                        WebUiClient.getNetWebView(WebUiClient.this).goBack();
                    }
                    else
                    {
                        WebFragment.removeWebView();
                    }
                }
            });

            mBrowserNav.setCloseButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Ensures that history is cleared out for non-root pages when the Close button is clicked
                    WebFragment.removeWebView();
                }
            });

            mBrowserNav.setPrintButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Prints whatever page the web view shows at click time, with the fixed job
                    // name "print overbrowser".
                    printWebViewViaClient(WebUiClient.this, WebUiClient.getNetWebView(WebUiClient.this), "print overbrowser");
                }
            });

        }

        // Each client installs its own chrome client, so the web view's chrome client is replaced
        // whenever a new WebUiClient is built for it.
        mNetWebView.setWebChromeClient(new Q2WebChromeClient(mContext));

        try {
            targetBase = Settings.getInstance().getAllSettings(ctx).getString("targetURLBase").trim();
            // The cache is given the same trimmed base URL so that cached resources and
            // onPageFinished agree on what the base is.
            WebResourceCache.getInstance().setBaseURL(targetBase);
            targetPageName = Settings.getInstance().getAllSettings(ctx).getString("targetPageName").trim();
        }
        catch (JSONException e)
        {
            // A JSONException skips whichever reads have not run yet. If targetURLBase is missing,
            // neither the base nor the cache URL is set and targetPageName stays at its initial
            // value.
            Bugsnag.leaveBreadcrumb("Exception parsing targetUrlBase or targetPageName from setting", new HashMap<String, Object>() {
                {
                    put("message", e.getMessage());
                }
            }, BreadcrumbType.ERROR);
            Log.d(TAG, "Exception parsing targetUrlBase or targetPageName from settings: " + e.getMessage());
        }
        // Assigned last because building the set reads mContext through getString and settings,
        // which must already be set.
        whitelistedUrls = getWhitelistedLoginTransitionUrls();
    }

    private Set<String> getMainFooterLinkUrls() {
        // Takes the footer dynamic items, keeps those whose action equals "main" ignoring case,
        // and lowercases their paths. Because the result is a set, duplicate paths collapse to one
        // entry.
        return Arrays.stream(Settings.getInstance().getDynamicItems(mContext, "footer")).filter(i -> i.getAction().equalsIgnoreCase("main")).map(i -> i.getPath().toLowerCase()).collect(Collectors.toSet());
    }

    private Set<String> getWhitelistedLoginTransitionUrls() {
        Set<String> urls = new HashSet<>();
        urls.add(mContext.getString(R.string._t_mob_prelogin_enroll_url).toLowerCase());
        urls.addAll(getMainFooterLinkUrls());
        // The set is built locally and then copied into the final field's value, so later changes
        // to the local set do not reach whitelistedUrls.
        return SetUtils.copyOf(urls);
    }

    private boolean isUrlWhitelistedForLoginTransitions(String url)
    {
        // An exact match on the full string. Callers pass the lowercased URL, so a match requires
        // the whole finished URL to equal an entry, not just start with it.
        return whitelistedUrls.contains(url);
    }

    // Static accessor used by the anonymous click listeners in the constructor.
    public static NetworkedWebView getNetWebView(WebUiClient client)
    {
        return client.mNetWebView;
    }

    private void checkIntentRedirect(WebView view, String url)
    {
        if(url.startsWith("intent://"))
        {
            Log.d("MobileContainer", "Received a intent from browser URL " + url);
            MainActivity mainAct =  (MainActivity) mContext;
            // The sub-app launcher comes from the static web fragment on MainActivity, not from
            // this client's own state.
            WebFragment webFrag = MainActivity.webFrag;

            if (url.startsWith("intent://maps.app.goo.gl/")){
                openGoogleMaps(url);
            } else
            {
                webFrag.openSubAppExtension.runFromUrl(url);
            }

            //Ensures that history is cleared out for non-root pages when an intent is loaded
            removeWebViewFromStack(view);
        }
    }

    private void logUUXErrorForInitialLoad(WebView view, int errorCode, String description)
    {
        // Cookies are read for the constructed base URL, not for the failing page, and then masked
        // before they go into the message.
        String baseCookies = maskCookieValues(CookieManager.getInstance().getCookie(Utils.constructUrl(view.getContext())));

        String outputMessage = "logUUXErrorForInitialLoad: "
                + "UUX page load error for page: "+view.getUrl()
                + "\nWebViewClient Error code: "+errorCode
                + "\nError description" + description
                + "\nbaseCookies: " + baseCookies;
        // The breadcrumb is left only when the view's current URL equals the constructed base URL
        // exactly, with case significant, so errors on other pages only reach the callers' own
        // breadcrumbs.
        if(view.getUrl() != null && view.getUrl().equals(Utils.constructUrl(mContext))) {
            Bugsnag.leaveBreadcrumb(outputMessage);
        }
    }

    // Keeps only the cookie names so session values don't end up in error reports
    private static String maskCookieValues(String cookies)
    {
        // Null and empty input are returned unchanged, which lets callers pass whatever
        // CookieManager returns.
        if (cookies == null || cookies.isEmpty()) {
            return cookies;
        }
        StringBuilder masked = new StringBuilder();
        for (String cookie : cookies.split(";")) {
            if (masked.length() > 0) {
                masked.append(";");
            }
            int equalsIndex = cookie.indexOf('=');
            // Each segment between semicolons keeps its text up to and including the first '=' and
            // gets "***" for the rest; segments without '=' are kept whole. For example, "a=1;
            // b=2" becomes "a=***; b=***", with the leading space of the second segment kept.
            masked.append(equalsIndex == -1 ? cookie : cookie.substring(0, equalsIndex + 1) + "***");
        }
        return masked.toString();
    }

    public static void printWebViewViaClient(WebUiClient client, WebView view, String docName)
    {
        // Static entry point that lets the anonymous click listener reach the private
        // printWebView.
        client.printWebView(view, docName);
    }

    private void openGoogleMaps(String url){
        try {
            // Convert intent scheme URI to intent object
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            // Only let the URI pick apps that accept links from a browser
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Clearing any explicit component and selector that came from the URI leaves
            // resolution to normal intent filter matching, so the link cannot name a specific
            // activity to start.
            intent.setComponent(null);
            intent.setSelector(null);
            // Check if the app is installed
            if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                // App is installed, start the activity
                mContext.startActivity(intent);
            } else {
                // App is not installed, open fallback URL in WebView
                String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                // With no matching app and no fallback extra, nothing happens. The fallback loads
                // in mMainView, which onPageFinished sets just before it calls
                // checkIntentRedirect.
                if (fallbackUrl != null) {
                    mMainView.loadUrl(fallbackUrl);
                }
            }
        } catch (URISyntaxException e) {
            // A malformed intent URI is only printed, so neither the app launch nor the fallback
            // load happens.
            e.printStackTrace();
        }
    }

    private void printWebView(WebView view, String jobName) {
        PrintManager printManager = (PrintManager) mContext.getSystemService(Context.PRINT_SERVICE);
        // The adapter is created before the null check on the print service, and the job name
        // doubles as the adapter's document name.
        PrintDocumentAdapter printAdapter = view.createPrintDocumentAdapter(jobName);

        if (printManager != null) {
            // Printing uses default attributes, leaving paper size and other choices to the system
            // print dialog.
            printManager.print(jobName, printAdapter, new PrintAttributes.Builder().build());
        }
    }

    private void removeWebViewFromStack(WebView view)
    {
        WebStackManager stackManager = WebStackManager.get(mContext);

        //Only remove WebView if it is the one being interacted with and the stack holds more than one WebView.
        if(stackManager.peekWebView() == view && stackManager.getWebViewStack().size() > 1)
        {
            WebFragment.removeWebView();
        }
    }

    // Non-static inner exception, created only in onPageFinished when the page title shows the web
    // view's "Webpage not available" page, and reported through Bugsnag.notify.
    public class WebPageUnavailableException extends Exception {
        public WebPageUnavailableException(String message) {
            super(message);
        }
    }

    private void attemptReloadIfBaseUUXPage(WebView view, String failingUrl)
    {
        try
        {
            // Both sides are lowercased before comparison, so a failing URL that differs from the
            // base only in letter case still counts as the base page.
            final String baseUrl = Utils.constructUrl(mContext).toLowerCase();
            final String failingUrlLC = failingUrl.toLowerCase();
            if(failingUrlLC.contentEquals(baseUrl))
            {
                // Stopping the failed load first keeps the web view from staying on the error page
                // while the delayed retry is pending.
                view.stopLoading();

                // The reload counter keyed by the base URL decides whether another retry is
                // allowed, and logReload records this attempt before it is scheduled.
                if(WebConnectionReloadCounter.getInstance().shouldReload(baseUrl))
                {
                    logAttemptToReloadURLReloaded(failingUrl);

                    WebConnectionReloadCounter.getInstance().logReload(baseUrl);
                    // A new Handler binds to the looper of the calling thread, and WebViewClient
                    // callbacks arrive on the UI thread. The load therefore runs there 2000 ms
                    // later, with the lowercased base URL rather than the original failing string.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            view.loadUrl(baseUrl);
                        }
                    }, 2000);
                }
                else
                {
                    logAttemptToReloadURLTooManyRetries(failingUrl);
                }
            }
            else{
                logAttemptToReloadURLDidNotMatch(failingUrl);
            }

        }
        catch (Exception e)
        {
            // Any exception, including a null failingUrl or a null constructed URL, is logged and
            // reported instead of escaping the WebView callback.
            Log.d(TAG, "Exception parsing URL to reload webView: " + e.getMessage());
            Bugsnag.notify(e);
        }
    }

    @Override
    @TargetApi(android.os.Build.VERSION_CODES.M)
    public void onReceivedError (WebView view, WebResourceRequest request, WebResourceError error) {

        // The newer error callback receives errors for every request, including subresources, so
        // these breadcrumbs also cover images and scripts that fail.
        Log.d(TAG,"LoadError\n"+"\tURL: "+request.getUrl()+"\n\tError:"+error.getDescription());
        logUUXErrorForInitialLoad(view,error.getErrorCode(),error.getDescription().toString());

        final int errorCode = error.getErrorCode();
        final String originalURL = view.getOriginalUrl();
        // A null current URL is replaced with the text "null" so that the breadcrumb map and the
        // cookie lookup get a string.
        final String currentURL = view.getUrl() == null ? "null" : view.getUrl();
        final String RequestMethod = request.getMethod();
        final Map<String, String> RequestHeaders = request.getRequestHeaders();
        final String requestURL = request.getUrl().toString();
        final String requestIsMainFrame= Boolean.toString(request.isForMainFrame());
        String networkInfo = "Unknown";
        String deviceIPAddress = "Unknown";

        try
        {
            deviceIPAddress = Device.getDeviceIpAddress(MainActivity.getInstance().getApplicationContext());
            final int decimalIndex = deviceIPAddress.lastIndexOf('.');
            final String maskedDeviceIPAddress =  deviceIPAddress.substring(decimalIndex - 2);
            deviceIPAddress = "***.***.*" + maskedDeviceIPAddress;
        }
        catch (Exception ignored) {}

        try
            {
                networkInfo = Device.getNetworkInfo(MainActivity.getInstance().getApplicationContext());
            }
            catch (Exception ignored) {}

        final String cookies = currentURL == null ? "":maskCookieValues(CookieManager.getInstance().getCookie(currentURL));
        final String finalDeviceIPAddress = deviceIPAddress;
        final String finalNetworkInfo = networkInfo;
        // The map is filled in an anonymous subclass initializer. Request headers are added last
        // under their own names, so a header whose name matches an earlier key replaces that
        // entry.
        Bugsnag.leaveBreadcrumb("onReceivedError", new HashMap<String, Object>() {{
            put("requestURL", requestURL);
            put ("original URL", originalURL);
            put("currentURL", currentURL);
            put("errorCode", error.getErrorCode());
            put("errorReason", error.getDescription());
            put("IPAddress", finalDeviceIPAddress);
            put("networkInfo", finalNetworkInfo);
            put("RequestMethod", RequestMethod);
            put("MainFrame", requestIsMainFrame);
            put("cookies", cookies);
            for (Map.Entry<String, String> pair : RequestHeaders.entrySet()) {
                String key = pair.getKey();
                Object val = pair.getValue();
                put( key, val );
            }
        }}, BreadcrumbType.ERROR);

        // Only connection, SSL handshake, I/O and timeout errors try a reload. Other error codes
        // are recorded and left alone.
        if (errorCode == WebViewClient.ERROR_CONNECT || errorCode == WebViewClient.ERROR_FAILED_SSL_HANDSHAKE || errorCode == WebViewClient.ERROR_IO || errorCode == WebViewClient.ERROR_TIMEOUT)
        {
            attemptReloadIfBaseUUXPage(view,request.getUrl().toString());
        }
    }

    // The older four-argument callback takes the failing URL as a string and does not carry
    // request headers or a main-frame flag.
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Log.d("LoadError", failingUrl);
        logUUXErrorForInitialLoad(view,errorCode,description);
        final String originalURL = view.getOriginalUrl();
        final String currentURL = view.getUrl();
        String networkInfo = "Unknown";
        String deviceIPAddress = "Unknown";
        try
        {
            deviceIPAddress = Device.getDeviceIpAddress(MainActivity.getInstance().getApplicationContext());
            final int decimalIndex = deviceIPAddress.lastIndexOf('.');
            final String maskedDeviceIPAddress =  deviceIPAddress.substring(decimalIndex - 2);
            deviceIPAddress = "***.***.*" + maskedDeviceIPAddress;
        }
        catch (Exception ignored) {}

        try
        {
            networkInfo = Device.getNetworkInfo(MainActivity.getInstance().getApplicationContext());
        }
        catch (Exception ignored) {}
        // Unlike the newer overload, currentURL here can be null, in which case the cookie field
        // is an empty string.
        final String cookies = currentURL == null ? "":maskCookieValues(CookieManager.getInstance().getCookie(currentURL));
        final String finalDeviceIPAddress = deviceIPAddress;
        final String finalNetworkInfo = networkInfo;
        Bugsnag.leaveBreadcrumb("onReceivedError-old", new HashMap<String, Object>() {{
            put ("original URL", originalURL);
            put("currentURL", currentURL);
            put("failingURL", failingUrl);
            put("errorCode", errorCode);
            put("errorDesc", description);
            put("IPAddress", finalDeviceIPAddress);
            put("networkInfo", finalNetworkInfo);
            put("cookies", cookies);

        }}, BreadcrumbType.ERROR);

        // Uses the same four error codes as the newer overload, so both paths reload only for
        // transport-level failures of the base page.
        if (errorCode == WebViewClient.ERROR_CONNECT || errorCode == WebViewClient.ERROR_FAILED_SSL_HANDSHAKE || errorCode == WebViewClient.ERROR_IO || errorCode == WebViewClient.ERROR_TIMEOUT)
        {
            attemptReloadIfBaseUUXPage(view,failingUrl);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Log.d(TAG, "onPageStarted: " + url);

        // With a navigation bar, the address text is updated as soon as loading starts and the
        // base implementation is not called. Without one, only the base implementation runs.
        if(mBrowserNav != null)
        {
            mBrowserNav.setUrlText(url);
        }
        else {
            super.onPageStarted(view,url,favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The title check catches loads that end on the web view's built-in error page without a
        // callback this code treats as an error.
        if ("Webpage not available".equals(view.getTitle()))
        {
            Bugsnag.notify(new WebPageUnavailableException("Webpage not available for "+ url));
        }
        Log.d(TAG, "onPageFinished: " + url);
        Bugsnag.leaveBreadcrumb("onPageFinished", new HashMap<String, Object>() {{put("URL", url);}}, BreadcrumbType.NAVIGATION);
        final String urlLowerCase = url.toLowerCase();

        // The lowercased URL is recorded with the life-cycle tracker before any routing decisions
        // are made.
        UUXLifeCycle.getInstance().pushLoadedURL(urlLowerCase);
        mMainView = view;

        // Posted for every finished page. This client's own subscriber uses it to refresh the back
        // and forward buttons.
        ObserverBus.getInstance().postToDefault(new WebViewHistoryChangeEvent(url));

        // Never changes from false, so every ShowLoadingEvent posted here carries false.
        Boolean shouldStopHiding = false;
        Boolean shouldShowLoading = false;

        /*
        If urlLowerCase begins with targetBase:
            - If it's the login page, set the login controller to say it loaded the login page and post a login navigation event.
            - If it's the landingpage, post a landing page navigation event and set the login controller to say it reached the landing page.
            - If it's the updatecontainer page, post a non-authenticated navigation event.
        else if it's the enroll url or a main footer link URL
            - post a navigation event for that URL.
         */

        if(urlLowerCase.startsWith(targetBase.toLowerCase())) {
            // These checks are not exclusive. A URL under the base ending in "#/landingpage" also
            // contains "#/", so it posts an event with the full URL and then another named
            // "landingpage".
            if(urlLowerCase.endsWith("#/login")) {
                LoginStateController.getInstance().setUUXLoadedLoginPage();
                ObserverBus.getInstance().postToDefault(new WebNavigationEvent("login", WebNavigationEvent.WebNavigationAction.AUTH_URL_LOAD));
            }
            if (urlLowerCase.contains("#/") && !urlLowerCase.endsWith("#/login")){
                ObserverBus.getInstance().postToDefault(new WebNavigationEvent(url, WebNavigationEvent.WebNavigationAction.AUTH_URL_LOAD));
                shouldShowLoading = true;
            }
            // Exactly one status bar event is posted per URL under the base. The landing page gets
            // (false, true), and every other URL, including the login page, gets (false, false).
            if (urlLowerCase.endsWith("#/landingpage"))
            {
                ObserverBus.getInstance().postToDefault(new WebNavigationEvent("landingpage", WebNavigationEvent.WebNavigationAction.AUTH_URL_LOAD));
                ObserverBus.getInstance().postToDefault(new TranslucentStatusBarEvent(false,true));
                // Login state advances only on these two fixed fragments: "#/login" marks the
                // login page as loaded and "#/landingpage" marks the landing page as reached.
                LoginStateController.getInstance().setUUXReachedLanding();
                shouldShowLoading = true;
            }
            else if(isUrlWhitelistedForLoginTransitions(urlLowerCase)) {
                ObserverBus.getInstance().postToDefault(new WebNavigationEvent(url, WebNavigationEvent.WebNavigationAction.AUTH_URL_LOAD));
                ObserverBus.getInstance().postToDefault(new TranslucentStatusBarEvent(false,false));
                shouldShowLoading = true;
            }

            else
            {
                ObserverBus.getInstance().postToDefault(new TranslucentStatusBarEvent(false,false));
            }

            // Checked independently of the branches above, so an updatecontainer URL that also
            // holds a "#/" fragment posts both an authenticated and a non-authenticated navigation
            // event.
            if(urlLowerCase.contains("updatecontainer"))
            {
                ObserverBus.getInstance().postToDefault(new WebNavigationEvent(url, WebNavigationEvent.WebNavigationAction.NON_AUTH_URL_LOAD));
                shouldShowLoading = true;
            }
        }
        else
        {
            // URLs outside the base only post a navigation event when they exactly equal a
            // whitelisted entry, and they post no status bar event.
            if(isUrlWhitelistedForLoginTransitions(urlLowerCase)) {
                ObserverBus.getInstance().postToDefault(new WebNavigationEvent(url, WebNavigationEvent.WebNavigationAction.AUTH_URL_LOAD));
                shouldShowLoading = true;
            }
        }

        // Runs after mMainView is set above, which the map fallback inside the redirect depends
        // on.
        checkIntentRedirect(view,url);

        // The loading indicator is requested only for non-empty URLs that matched a navigation
        // case. Pages that only changed the status bar do not trigger it.
        if(!url.isEmpty() && shouldShowLoading)
        {
            ShowLoadingEvent showLoadingEvent = new ShowLoadingEvent(shouldStopHiding);
            ObserverBus.getInstance().postToDefault(showLoadingEvent);
        }

        // Progress must be exactly 100, so a finish callback that arrives before loading is
        // complete does not count as the first page.
        if(!mFirstPageLoaded && view.getProgress() == 100)
        {
            mFirstPageLoaded = true;
            ObserverBus.getInstance().postToDefault(new FirstPageLoadedEvent());
        }

        super.onPageFinished(view,url);
    }

    @Override
    @TargetApi(android.os.Build.VERSION_CODES.M)
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse)
    {

        // The HTTP error callback fires for any response with an error status, for the main frame
        // and subresources alike.
        final String originalURL = view.getOriginalUrl();
        final String currentURL = view.getUrl();
        final String RequestMethod = request.getMethod();
        final Map<String, String> RequestHeaders = request.getRequestHeaders();
        final String requestURL = request.getUrl().toString();
        final String requestIsMainFrame= Boolean.toString(request.isForMainFrame());
        // The response can carry a null reason phrase; it is passed through as is.
        final String responsePhrase =errorResponse.getReasonPhrase();
        final Map<String, String> responseHeaders = errorResponse.getResponseHeaders();
        String networkInfo = "Unknown";
        String deviceIPAddress = "Unknown";

        try
        {
            deviceIPAddress = Device.getDeviceIpAddress(MainActivity.getInstance().getApplicationContext());
            final int decimalIndex = deviceIPAddress.lastIndexOf('.');
            final String maskedDeviceIPAddress =  deviceIPAddress.substring(decimalIndex - 2);
            deviceIPAddress = "***.***.*" + maskedDeviceIPAddress;
        }
        catch (Exception ignored) {}

        try
        {
            networkInfo = Device.getNetworkInfo(MainActivity.getInstance().getApplicationContext());
        }
        catch (Exception ignored) {}
        final String finalDeviceIPAddress = deviceIPAddress;
        final String finalNetworkInfo = networkInfo;

        final String cookies = currentURL == null ? "":maskCookieValues(CookieManager.getInstance().getCookie(currentURL));
        String reqHeaders="";
        for (Map.Entry<String, String> pair : RequestHeaders.entrySet()) {
            String key = pair.getKey();
            String val = pair.getValue();
            // Each header becomes a new line of the form ":name=value" with a tab before it,
            // joined by repeated string concatenation.
            reqHeaders = reqHeaders.concat("\n\t:"+key+"="+val);
        }
        String resHeaders="";
        for (Map.Entry<String, String> pair : responseHeaders.entrySet()) {
            String key = pair.getKey();
            String val = pair.getValue();
            resHeaders = resHeaders.concat("\n\t:"+key+"="+val);
        }
        final String reqMessage = "requestURL: "+requestURL+"\nOriginal URL:"+originalURL+"\nCurrentURL: "+currentURL+"\nErrorCode: "+errorResponse.getStatusCode()+"\nErrorReason: "+errorResponse.getReasonPhrase()+"\nIPAddress: "+finalDeviceIPAddress
                +"\nNetworkInfor: "+finalNetworkInfo+" \nRequestMethod: "+RequestMethod+" \nRequestHeaders: "+reqHeaders
                +" \nCookies: "+cookies+" \nRequestIsMainFrame: "+requestIsMainFrame
                +" \nResponseReason: "+responsePhrase+" \nResponseCode: "+errorResponse.getStatusCode()+" \nResponseHeaders:"+resHeaders;

        // Request headers are merged into the same map as the fixed keys, as in the newer
        // load-error callback.
        Bugsnag.leaveBreadcrumb("onReceivedHttpError", new HashMap<String, Object>() {{
            put("requestURL", requestURL);
            put ("original URL", originalURL);
            put("currentURL", currentURL);
            put("errorCode", errorResponse.getStatusCode());
            put("errorReason", errorResponse.getReasonPhrase());
            put("IPAddress", finalDeviceIPAddress);
            put("networkInfo", finalNetworkInfo);
            put("RequestMethod", RequestMethod);
            put("MainFrame", requestIsMainFrame);
            put("cookies", cookies);
            for (Map.Entry<String, String> pair : RequestHeaders.entrySet()) {
                String key = pair.getKey();
                Object val = pair.getValue();
                put( key, val );
            }
        }}, BreadcrumbType.ERROR);

        // Unlike the load-error callbacks, any HTTP error status leads to a reload attempt, which
        // still only acts when the request URL matches the base page.
        attemptReloadIfBaseUUXPage(view,requestURL);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        Bugsnag.leaveBreadcrumb("SSL error code: " + error.getPrimaryError()
                + "\nurl: " + view.getUrl());
        // Cancelling refuses the page whose certificate failed. Everything after this only gathers
        // diagnostics for the breadcrumb.
        handler.cancel();
        final String originalURL = view.getOriginalUrl();
        final String currentURL = view.getUrl();
        String networkInfo = "Unknown";
        String deviceIPAddress = "Unknown";
        try
        {
            deviceIPAddress = Device.getDeviceIpAddress(MainActivity.getInstance().getApplicationContext());
            final int decimalIndex = deviceIPAddress.lastIndexOf('.');
            final String maskedDeviceIPAddress =  deviceIPAddress.substring(decimalIndex - 2);
            deviceIPAddress = "***.***.*" + maskedDeviceIPAddress;
        }
        catch (Exception ignored) {}

        try
        {
            networkInfo = Device.getNetworkInfo(MainActivity.getInstance().getApplicationContext());
        }
        catch (Exception ignored) {}
        final String cookies = currentURL == null ? "":maskCookieValues(CookieManager.getInstance().getCookie(currentURL));
        final String finalDeviceIPAddress = deviceIPAddress;
        final String finalNetworkInfo = networkInfo;
        Bugsnag.leaveBreadcrumb("onReceivedSslError", new HashMap<String, Object>() {{
            put ("original URL", originalURL);
            put("currentURL", currentURL);
            // The whole SslError is stored as text, which carries the primary error alongside the
            // URL already captured above.
            put("error", error.toString());
            put("IPAddress", finalDeviceIPAddress);
            put("networkInfo", finalNetworkInfo);
            put("cookies", cookies);

        }}, BreadcrumbType.ERROR);
    }

    @Subscribe
    public void onWebViewHistoryChanged(WebViewHistoryChangeEvent event)
    {
        // Button state is taken from the web view's own history at event time, so it follows every
        // finished page, back and forward moves included.
        if(mBrowserNav != null && mNetWebView != null)
        {
            if(mNetWebView.canGoBack())
            {
                mBrowserNav.enableBackHistoryButton();
            }
            else
            {
                mBrowserNav.disableBackHistoryButton();
            }

            if(mNetWebView.canGoForward())
            {
                mBrowserNav.enableForwardHistoryButton();
            }
            else
            {
                mBrowserNav.disableForwardHistoryButton();
            }
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        // Every resource load is logged at debug level, which can be frequent on heavy pages.
        super.onLoadResource(view, url);
        Log.d(TAG,"OnLoadResource: " + url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

        String path = null;
        if (request.getUrl() != null && request.getUrl().getPath() != null) {
            path = request.getUrl().getPath();
            // Any path containing "android-plugins" gets the bundled script from assets with
            // status 200, a JavaScript MIME type and a wildcard CORS header, without touching the
            // network or the cache.
            if (path.contains("android-plugins")) {
                AssetManager assetManager = mContext.getAssets();
                // A new loader and stream are created for each matching request, so each response
                // owns its own stream.
                JavascriptFileLoader jsLoader = new JavascriptFileLoader(assetManager);

                InputStream jsStream = jsLoader.getInputStreamForJavascriptAssets();
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Access-Control-Allow-Origin", "*");
                WebResourceResponse response = new WebResourceResponse("application/javascript", "UTF-8", 200, "OK", headers, jsStream);
                return response;
            }
        }
        if(request.getUrl() != null && request.getUrl().getPath() != null) {
            path = request.getUrl().getPath();
            // The request for vendorapp.js is held for 500 ms before it is fetched. An interrupt
            // ends the wait early and the fetch goes ahead.
            if(path.contains("vendorapp.js")){
                try {
                    Thread.sleep(500);
                }catch (InterruptedException e) {

                }
            }
        }


        // All remaining requests, including vendorapp.js after its wait, are served by the shared
        // resource cache.
        return WebResourceCache.getInstance().fetchResource(request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.d("MobileContainer1","URL GOING TO: " + url);
        //Reloads uux.aspx pages with the mobile URL parameters added.
        if (url.contains("uux.aspx")) {
            // The manipulator gets the full settings object and appends the mobile parameters to
            // the URL.
            UUXUrlManipulator manipulator = new UUXUrlManipulator(Settings.getInstance().getAllSettings(mContext));
            String urlWithMobileParams = manipulator.addMobileParameters(url);
            // A URL that already carries the parameters comes back unchanged, so the reload
            // happens at most once and does not loop.
            if (!url.equals(urlWithMobileParams)) {
                Log.d(TAG, "reloading url with mobile parameters " + url);

                // The new load goes through mNetWebView rather than the view passed in, and
                // returning true cancels the original navigation.
                mNetWebView.loadUrl(urlWithMobileParams);
                return true;
            }
        }

        if(url.startsWith("tel:"))
        {
            //Ensures that history is cleared out for non-root pages when the dialer is launched
            removeWebViewFromStack(view);

            try
            {
                // DIAL opens the dialer with the number filled in and does not place the call
                // itself.
                final Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse(url));

                mContext.startActivity(intent);
                return true;
            }
            catch (ActivityNotFoundException e)
            {
                // When no dialer exists, the method falls through to the remaining scheme checks
                // and finally to the default handling.
                Log.d(TAG, "Exception starting dialing activity: " + e.getMessage());
                Bugsnag.notify(e);
            }
        }
        if (url.startsWith("geo:") || url.startsWith("mailto:") || url.startsWith("market:")) {

            //Ensures that history is cleared out for non-root pages when an intent is launched
            removeWebViewFromStack(view);

            try {
                final Intent intent = new Intent("android.intent.action.VIEW");

                //market://play.google.com links are opened as https links
                url = url.replace("market://play.google.com", "https://play.google.com");

                intent.setData(Uri.parse(url));
                mContext.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                Log.d(TAG, "Exception starting play store: " + e.getMessage());
                Bugsnag.notify(e);
            }
        } else if (url.startsWith("sms:")) {

            //Ensures that history is cleared out for non-root pages when an intent is launched
            removeWebViewFromStack(view);

            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                String address = null;
                // The address sits between the four-character "sms:" prefix and the first '?'. For
                // "sms:5551234?body=Hi" the address is "5551234".
                int parmIndex = url.indexOf('?');

                if (parmIndex == -1) {
                    address = url.substring(4);
                } else {
                    address = url.substring(4, parmIndex);

                    Uri smsUri = Uri.parse(url);
                    String query = smsUri.getQuery();
                    if (query != null) {
                        // Only a query that begins with "body=" fills the message text. Other
                        // parameters, or a body after another parameter, are ignored.
                        if (query.startsWith("body=")) {
                            intent.putExtra("sms_body", query.substring(5));
                        }
                    }
                }
                // setType alone would clear the sms: data, so both are set together.
                intent.setDataAndType(Uri.parse("sms:" + address), "vnd.android-dir/mms-sms");
                // The address is given both in the URI and as an extra, so messaging apps that
                // read either one get the recipient.
                intent.putExtra("address", address);

                mContext.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                Log.d(TAG, "Exception starting messaging app: " + e.getMessage());
                Bugsnag.notify(e);
            }
        }

        // Everything not handled above, including scheme links whose activity could not be
        // started, goes to the default handling, which lets the web view load the URL itself.
        return super.shouldOverrideUrlLoading(view, url);
    }
}
