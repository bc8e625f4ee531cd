/*
 * Builds MainActivity under Robolectric, takes the web fragment's NetworkedWebView and its
 * WebUiClient, and then calls the client's callbacks directly, as the page would trigger them. The
 * test instance subscribes to the ObserverBus default bus after setup, so the WebNavigationEvent
 * and TranslucentStatusBarEvent posts caused by its own calls land in two lists that the tests
 * inspect. Shadows of the web view record loaded URLs and history, and the main looper's shadow
 * advances the clock for delayed reloads. Pop-up tests go through the chrome client's
 * onCreateWindow and WebStackManager's stack of web views.
 */
package com.q2.app.core.online

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.LinearLayout
import android.widget.TextView
import android.webkit.WebResourceError
import android.webkit.WebViewClient
import com.q2.app.DeviceHost
import com.q2.app.core.events.ObserverBus
import com.q2.app.core.events.network.TranslucentStatusBarEvent
import com.q2.app.core.events.network.WebNavigationEvent
import com.q2.app.core.ui.BrowserNavigationView
import com.q2.app.core.ui.MainActivity
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import com.q2.app.webRequest

/** The online-banking page as MainActivity's web fragment shows it, driven as the page would. */
@RunWith(RobolectricTestRunner::class)
class WebUiClientTest {

    /**
     * startUrl is the page path followed by the mobile query parameters that the client appends,
     * and loaded URLs are compared with it exactly. Any change in the order or the values of those
     * parameters therefore fails these asserts.
     */
    private val base = "http://127.0.0.1:8089/uux.aspx"
    private val startUrl = "$base?fw=4.6&target=android&cversion=1.0.0&native=login,mrdc,push"

    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    /**
     * Read from WebFragment's static mWebView, which holds whichever web view is current. The
     * pop-up test shows this field switching to the pop-up and back.
     */
    private lateinit var webView: NetworkedWebView
    /**
     * The cast in setup fails if the web view carries any client other than WebUiClient.
     */
    private lateinit var client: WebUiClient

    /**
     * Filled only by the subscriber methods below. JUnit makes a new test instance for each test,
     * so every test starts with empty lists.
     */
    private val navigations = mutableListOf<WebNavigationEvent>()
    private val statusBars = mutableListOf<TranslucentStatusBarEvent>()

    @Subscribe fun onNavigation(event: WebNavigationEvent) { navigations.add(event) }
    @Subscribe fun onStatusBar(event: TranslucentStatusBarEvent) { statusBars.add(event) }

    @Before
    fun openMainScreen() {
        DeviceHost.install()
        // setup() runs the activity through create, start and resume, which loads the start page
        // that the first test checks.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        webView = WebFragment.mWebView
        // The shadow returns the client that the app set on the view.
        client = shadowOf(webView).webViewClient as WebUiClient
        // Registering after the activity is set up keeps events from the start page's own load out
        // of the lists.
        ObserverBus.getInstance().registerToDefault(this)
    }

    @After
    fun close() {
        // The bus is a process-wide instance, so unregistering keeps earlier test instances from
        // receiving later tests' events.
        ObserverBus.getInstance().unregisterFromDefault(this)
        controller.pause().stop().destroy()
    }

    /**
     * The URL is pushed into the shadow's history before onPageFinished runs, so the view's
     * current URL and back history already hold the page when the client handles it. The
     * back-press test depends on that history.
     */
    private fun finish(url: String) {
        shadowOf(webView).pushEntryToHistory(url)
        client.onPageFinished(webView, url)
    }

    @Test
    fun mainScreenShowsTheStartPageOfTheSettings() {
        assertTrue(MainActivity.webFrag.isAdded)
        // The very first load must be startUrl itself, parameters included.
        assertEquals(startUrl, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun phoneMailAndSmsLinksOpenTheirApps() {
        // Returning true means the WebView does not load the link itself. Each nextStartedActivity
        // call takes the next started intent in order.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:5551234"))
        val dial = shadowOf(activity).nextStartedActivity
        // A tel: link becomes ACTION_DIAL with the same URI.
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:5551234"), dial.data)

        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:help@bank.example"))
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, mail.action)
        assertEquals(Uri.parse("mailto:help@bank.example"), mail.data)

        // For "sms:5551234?body=hello" the query is dropped from the data ("sms:5551234"). The
        // number goes to the "address" extra, the body to "sms_body", and the type is the mms-sms
        // directory type.
        assertTrue(client.shouldOverrideUrlLoading(webView, "sms:5551234?body=hello"))
        val sms = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, sms.action)
        assertEquals(Uri.parse("sms:5551234"), sms.data)
        assertEquals("vnd.android-dir/mms-sms", sms.type)
        assertEquals("5551234", sms.getStringExtra("address"))
        assertEquals("hello", sms.getStringExtra("sms_body"))
    }

    @Test
    fun pageLinksAreReloadedWithTheMobileParameters() {
        // A bare page link carrying only a fragment is reloaded with the parameters. For example,
        // "$base#/accounts" loads "$startUrl#/accounts", and the call returns true so the
        // WebView's own load stops.
        assertTrue(client.shouldOverrideUrlLoading(webView, "$base#/accounts"))
        assertEquals("$startUrl#/accounts", shadowOf(webView).lastLoadedUrl)

        // A link that has them already, and a uux.aspx page of another site, load as they are.
        assertFalse(client.shouldOverrideUrlLoading(webView, "$startUrl#/transfers"))
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://other.example/uux.aspx?a=1#/x"))
        // An unchanged last load shows that neither false-returning call triggered a loadUrl of
        // its own.
        assertEquals("$startUrl#/accounts", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun loginAndLandingPagesSetTheLoginStateAndPostTheEvents() {
        // A finished login page sets only the loaded-login flag and posts one AUTH_URL_LOAD event,
        // carrying just the route after "#/" ("login").
        finish("$startUrl#/login")
        assertTrue(LoginStateController.getInstance().hasUUXLoadedLoginPage())
        assertFalse(LoginStateController.getInstance().hasUUXReachedLanding())
        assertEquals(listOf("login"), navigations.map { it.url })

        navigations.clear()
        finish("$startUrl#/landingpage")
        assertTrue(LoginStateController.getInstance().hasUUXReachedLanding())
        // A landing page posts two events: first the full URL, then the route alone. It also posts
        // a status-bar event with isLandingPage set.
        assertEquals(listOf("$startUrl#/landingpage", "landingpage"), navigations.map { it.url })
        assertTrue(navigations.all { it.action == WebNavigationEvent.WebNavigationAction.AUTH_URL_LOAD })
        assertTrue(statusBars.last().isLandingPage)
    }

    @Test
    fun aPageThatFinishesBeforeTheViewHasATitleIsHandledAsAnyOther() {
        // The view here is newly made, outside the layout, with nothing loaded. The client still
        // posts the same single "login" event.
        client.onPageFinished(NetworkedWebView(activity), "$startUrl#/login")
        assertEquals(listOf("login"), navigations.map { it.url })
    }


    /**
     * A WebResourceError with a fixed code and description. The code alone selects how the client
     * reacts in the error test.
     */
    private fun error(code: Int) = object : WebResourceError() {
        override fun getErrorCode() = code
        override fun getDescription() = "net::ERR_CONNECTION_REFUSED"
    }

    @Test
    fun aConnectionErrorOfTheStartPageReloadsItOnceAfterTwoSeconds() {
        // Loading a different URL first gives lastLoadedUrl a value that a reload would visibly
        // replace.
        webView.loadUrl("http://127.0.0.1:8089/offline.html")
        // A connection error for a sub-resource such as a script schedules nothing: three seconds
        // later the last load is unchanged.
        client.onReceivedError(webView, webRequest("http://127.0.0.1:8089/scripts/app.js"), error(WebViewClient.ERROR_CONNECT))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("http://127.0.0.1:8089/offline.html", shadowOf(webView).lastLoadedUrl)

        // The same error for startUrl reloads it after a delay. At 1.9 s nothing has loaded yet;
        // after a further 0.2 s (2.1 s in all) startUrl is the last load.
        client.onReceivedError(webView, webRequest(startUrl), error(WebViewClient.ERROR_CONNECT))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        assertEquals("http://127.0.0.1:8089/offline.html", shadowOf(webView).lastLoadedUrl)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(startUrl, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun aPopUpWindowOpensOverThePageWithANavigationBarThatClosesIt() {
        val transport = webView.WebViewTransport()
        // The Message's obj is the WebViewTransport into which the chrome client places the new
        // view. True from onCreateWindow means a window was made.
        val opened = Message.obtain(Handler(Looper.getMainLooper()), 0, transport)
        assertTrue(shadowOf(webView).webChromeClient!!.onCreateWindow(webView, false, true, opened))

        val popUp = transport.webView as NetworkedWebView
        assertEquals(popUp, WebFragment.mWebView)
        // The pop-up becomes the current web view, stacked above the main one.
        assertEquals(2, WebStackManager.get(activity).webViewStack.size)

        // The pop-up sits in a LinearLayout whose first child is the navigation bar. In the bar,
        // child 0 is back and child 2 is the URL text.
        val navigationBar = (popUp.parent as LinearLayout).getChildAt(0) as BrowserNavigationView
        (shadowOf(popUp).webViewClient as WebUiClient).onPageStarted(popUp, "https://help.example/faq", null)
        // onPageStarted on the pop-up's own client writes the started URL into the bar.
        assertEquals("https://help.example/faq", (navigationBar.getChildAt(2) as TextView).text.toString())

        // Back with no history closes the window, like Close.
        navigationBar.getChildAt(0).performClick()
        assertEquals(webView, WebFragment.mWebView)
        assertEquals(1, WebStackManager.get(activity).webViewStack.size)
        // Closing restores the main view, shrinks the stack to one and detaches the pop-up's
        // container from its parent.
        assertEquals(null, popUp.parent?.parent)
    }

    @Test
    fun theSystemBackGoesBackInThePageThenClosesItsPopUpThenLeavesTheScreen() {
        finish("$startUrl#/landingpage")
        finish("$startUrl#/accounts")
        // With two finished pages in history, the first system back goes back one page within the
        // web view.
        activity.onBackPressed()
        assertEquals("$startUrl#/landingpage", webView.url)

        val opened = Message.obtain(Handler(Looper.getMainLooper()), 0, webView.WebViewTransport())
        shadowOf(webView).webChromeClient!!.onCreateWindow(webView, false, true, opened)
        // The new pop-up has no history, so back closes it instead of leaving the screen.
        activity.onBackPressed()
        assertEquals(webView, WebFragment.mWebView)
        assertFalse(activity.isFinishing)

        // With the main view back and no pop-up open, the next back finishes the activity.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
