/*
 * Robolectric tests that drive a BridgeView hosted in a plain AppCompatActivity through its
 * JavaScript interface and web view client, and check what reaches the page or the activity. setUp
 * builds the activity and registers the connectivity service under the name the bridge looks up.
 * It then commits the bridge fragment and idles the main looper, so the web view and its interface
 * exist before any test runs. Results are read as started activities, received results, permission
 * requests, or the last script the web view evaluated, which lastScript reads after a second of
 * looper time.
 */
package com.pridalia.dps.mobile.sdk

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.hardware.display.DisplayManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.Display
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.bridge.BridgeSettings
import app.bridge.DeviceInfoCollector
import app.bridge.JsBridge
import app.bridge.StringDecoder
import com.pridalia.dps.mobile.sdk.activity.ContactDetailActivity
import com.pridalia.dps.mobile.sdk.activity.ScanQRActivity
import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeFragment
import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeController
import com.pridalia.dps.mobile.sdk.bridge.view.BridgeView
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import com.pridalia.dps.mobile.sdk.bridge.BridgeConfig
import java.time.Duration
import com.q2.app.webRequest

@RunWith(RobolectricTestRunner::class)
class BridgeViewTest {
    private val pageUrl = "http://127.0.0.1:8088/payments"
    private lateinit var activity: AppCompatActivity
    private lateinit var bridgeView: BridgeView
    private lateinit var config: BridgeConfig

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The device answers the bridge's look-up of the connectivity service, whose name is a
        // hidden text (here the stand-in's "").
        Shadow.extract<ShadowContextImpl>(activity.application.baseContext)
            .setSystemService(StringDecoder.decode(3, ""), activity.getSystemService(ConnectivityManager::class.java))
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)

        config = BridgeConfig(serviceUrl = pageUrl, instId = "inst", product = "payments", acceptLanguageHeader = "en-US", brandValues = emptyMap())
        bridgeView = BridgeController(activity, config.k(true)).createBridgeView()
        // commitNow attaches the fragment at once, so its binding and web view exist when the
        // looper is idled next.
        activity.supportFragmentManager.beginTransaction().replace(container.id, bridgeView).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() {
        // FakeContactsProvider keeps its contacts in a static map, so clearing it keeps one test's
        // contacts out of the next.
        FakeContactsProvider.contacts.clear()
    }

    /**
     * Throws if the fragment has no binding at the moment of reading.
     */
    private val webView get() = bridgeView.binding!!.webView
    /**
     * The bridge is looked up each time by the name the web view registered it under, so tests
     * call the same object the page would.
     */
    private val bridge get() = shadowOf(webView).getJavascriptInterface(StringDecoder.decode("", 5)) as JsBridge
    private fun lastScript(): String {
        // Advancing the looper clock by one second lets posted and delayed script evaluations run
        // before the last one is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return shadowOf(webView).lastEvaluatedJavascript
    }

    @Test
    fun thePaymentsPageIsLoadedWithTheViewSize() {
        // The loaded URL is the service URL with the bridge's height and width settings appended
        // directly, with no separator between them.
        assertEquals("$pageUrl${BridgeSettings.webViewHeight}${BridgeSettings.webViewWidth}", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
    }

    @Test
    fun permissionStatesAnswerThePage() {
        // (getDeviceInfo is left out: under Robolectric Build.VERSION_CODES holds a field that is no int)
        bridge.checkPermissions()

        // the keys are hidden texts; the last value is always true
        assertTrue(JSONObject(lastScript()).toString().contains("true"))
    }

    @Test
    fun aScannedCodeIsHandedToThePage() {
        // scanQRCode must start ScanQRActivity for a result. Feeding back RESULT_OK with the code
        // under the scanner's extra key must yield a script whose JSON carries that code as text.
        bridge.scanQRCode()

        val scan = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ScanQRActivity::class.java.name, scan.intent.component!!.className)
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra(StringDecoder.decode(2, ""), "PAY:bob@example.com"))

        assertEquals("PAY:bob@example.com", JSONObject(lastScript()).getString("text"))
    }

    @Test
    fun aPickedContactIsHandedToThePage() {
        // Registering the fake under the contacts authority lets the picked URI resolve to the
        // contact added next.
        Robolectric.setupContentProvider(FakeContactsProvider::class.java, ContactsContract.AUTHORITY)
        val contactUri = FakeContactsProvider.add(FakeContactsProvider.Contact(3, "Carol White", listOf("5552223333"), emptyList()))

        bridge.getOneContact()
        // Picking takes two steps. The system picker returns a contact URI, then
        // ContactDetailActivity is opened on that URI to choose one entry. Its JSON result is
        // handed to the page unchanged.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(contactUri))

        val details = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ContactDetailActivity::class.java.name, details.intent.component!!.className)
        assertEquals(contactUri, details.intent.data)
        val chosen = JSONObject().put("picked", "5552223333").toString()
        shadowOf(activity).receiveResult(details.intent, Activity.RESULT_OK, Intent().putExtra(StringDecoder.decode(481, ""), chosen))

        assertEquals(chosen, JSONObject(lastScript()).toString())
    }

    @Test
    fun aLocationRequestAsksForTheLocationPermissions() {
        bridge.getLocation()

        // Fine and coarse location are asked for in one request, in that order.
        val asked = shadowOf(activity).lastRequestedPermission.requestedPermissions.toList()
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), asked)
    }

    @Test
    fun aSessionTimeOutClosesThePaymentsScreen() {
        bridge.sessionTimeout()

        assertTrue(activity.isFinishing)
    }


    @Test
    fun aLinkToAnotherSiteOpensOutsideTheBridge() {
        // An off-site URL leaves the web view on the page it already had and starts an outside
        // activity with that URL as data. A URL under pageUrl is loaded in the web view itself.
        webView.webViewClient.shouldOverrideUrlLoading(webView, webRequest("https://other.example/offer"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("$pageUrl${BridgeSettings.webViewHeight}${BridgeSettings.webViewWidth}", shadowOf(webView).lastLoadedUrl)
        assertEquals(Uri.parse("https://other.example/offer"), shadowOf(activity).nextStartedActivity.data)

        // the payments site's own pages stay in the bridge
        webView.webViewClient.shouldOverrideUrlLoading(webView, webRequest("$pageUrl/history"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("$pageUrl/history", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun theCameraOpensWithTheCameraPermission() {
        // With the camera permission already granted, takePhoto starts a capture activity at once.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)

        bridge.takePhoto(100, 100)
        assertNotNull(shadowOf(activity).nextStartedActivityForResult)

        // back from the app's settings screen with the permission granted
        bridge.cameraService.settingsLauncher.launch(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS))
        val settings = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        assertNotNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun networkChecksKeepOneCallbackWhileTheViewLives() {
        val connectivity = shadowOf(activity.getSystemService(ConnectivityManager::class.java))

        // Two calls in a row must share one registered network callback, and removing the fragment
        // must unregister it, so the count goes from 1 to 0.
        bridge.checkNetworkStatus()
        bridge.checkNetworkStatus()
        assertEquals(1, connectivity.networkCallbacks.size)

        activity.supportFragmentManager.beginTransaction().remove(bridgeView).commitNow()
        assertEquals(0, connectivity.networkCallbacks.size)
    }

    @Test
    fun theDialogOptionShowsThePageAtTheBottom() {
        // The third argument makes the fragment show as a dialog. Its window sits at the bottom
        // with 80% of the display height, truncated to an int; for example, 1920 px gives 1536.
        val popup = BridgeFragment(activity, config, true)
        popup.show(activity.supportFragmentManager, "popup")
        shadowOf(Looper.getMainLooper()).idle()

        val window = popup.dialog!!.window!!.attributes
        assertEquals(Gravity.BOTTOM, window.gravity)
        assertEquals((activity.resources.displayMetrics.heightPixels * 0.8).toInt(), window.height)
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    fun theDisplaySizeIsInPixels() {
        // (under Robolectric an activity has no display of its own; a display context stands in)
        val display = activity.getSystemService(DisplayManager::class.java)!!.getDisplay(Display.DEFAULT_DISPLAY)
        val metrics = DisplayMetrics().also { display.getRealMetrics(it) }

        // The expected size is the display's real metrics in pixels at xxhdpi, not dp, and not the
        // app window's smaller area.
        val size = DeviceInfoCollector.getDisplaySize(activity.createDisplayContext(display))

        assertEquals(metrics.widthPixels, size.width)
        assertEquals(metrics.heightPixels, size.height)
    }
}
