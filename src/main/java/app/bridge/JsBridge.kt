/*
 * Exposes native phone features to web content: each @JavascriptInterface method forwards its
 * arguments unchanged to one of nine service objects and returns whatever that service returns.
 * All services are built at construction from the same fragment. The services that report results
 * back also receive the shared bridgeCallbacks. Android invokes these methods on a WebView
 * background thread rather than the main thread, so every service receives its calls off the main
 * thread.
 */
package app.bridge

import android.app.Activity
import android.webkit.JavascriptInterface
import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeFragment
import java.text.ParseException
import org.json.JSONException

// This is the JavaScript bridge, the object through which the web content
// reaches the native features

// The @JavascriptInterface annotation on each function is needed so that
// JavaScript can call it

class JsBridge(
    @JvmField val activity: Activity?,
    @JvmField val fragment: BridgeFragment,
    @JvmField val bridgeCallbacks: JsCallback
) : DeviceBridge,
    PermissionBridgeInterface,
    ContactBridge,
    LocationBridgeInterface,
    QrCodeBridge,
    CameraBridge,
    SharingBridge,
    PopupBridge,
    SessionBridge {

    @JvmField
    val deviceService = NetworkStatusChecker(
        fragment = fragment,
        callback = bridgeCallbacks
    )

    @JvmField
    val permissionService = PermissionBridge(
        fragment = fragment,
        callback = bridgeCallbacks
    )

    @JvmField
    val contactService = ContactService(
        fragment = fragment,
        bridgeCallbacks = bridgeCallbacks
    )

    @JvmField
    val locationService = LocationBridge(
        fragment = fragment,
        locationCallback = bridgeCallbacks
    )

    @JvmField
    val qrCodeService = QrCodeService(
        fragment = fragment,
        bridgeCallbacks = bridgeCallbacks
    )

    @JvmField
    val cameraService = PhotoBridgeHandler(
        fragment = fragment,
        callback = bridgeCallbacks
    )

    /**
     * The sharing, popup and session services are built from the fragment alone and get no
     * callback.
     */
    @JvmField
    val sharingService = PhotoShareBridge(
        fragment = fragment
    )

    @JvmField
    val popupController = PopupController(
        fragment = fragment
    )

    @JvmField
    val sessionService = SessionService(
        fragment = fragment
    )

    /**
     * fetchTag and sessionTimeout each come in two overloads, with and without eventData, and the
     * WebView bridge picks among same-named methods by the number of arguments the script passes.
     */
    @JavascriptInterface
    override fun fetchTag(tag: String) = sessionService.fetchTag(tag)
    @JavascriptInterface
    override fun sessionTimeout() = sessionService.sessionTimeout()
    @JavascriptInterface
    override fun fetchTag(tag: String, eventData: String) = sessionService.fetchTag(tag, eventData)
    @JavascriptInterface
    override fun sessionTimeout(eventData: String) = sessionService.sessionTimeout(eventData)
    @JavascriptInterface
    override fun checkNetworkStatus() = deviceService.checkNetworkStatus()
    @JavascriptInterface
    override fun checkPermissions() = permissionService.checkPermissions()
    @JavascriptInterface
    override fun dismissPopup() = popupController.dismissPopup()
    @JavascriptInterface
    @Throws(ParseException::class, JSONException::class)
    override fun getContacts() = contactService.getContacts()
    @JavascriptInterface
    @Throws(IllegalAccessException::class, JSONException::class)
    override fun getDeviceInfo() = deviceService.getDeviceInfo()
    @JavascriptInterface
    override fun getLocation() = locationService.getLocation()
    @JavascriptInterface
    override fun getOneContact() = contactService.getOneContact()
    /**
     * orientation and popoverPos may be null, and the null reaches the sharing service unchanged.
     */
    @JavascriptInterface
    override fun printPhoto(base64Image: String, orientation: String?, popoverPos: String?) = sharingService.printPhoto(base64Image, orientation, popoverPos)
    @JavascriptInterface
    override fun scanQRCode() = qrCodeService.scanQRCode()
    /**
     * Both flags are Int rather than Boolean and are handed to the camera service as they are.
     */
    @JavascriptInterface
    override fun selectFromPhotos(automaticallyValidate: Int, automaticallySave: Int) = cameraService.selectFromPhotos(automaticallyValidate, automaticallySave)
    @JavascriptInterface
    override fun selectQRCodeFromPhotos() = qrCodeService.selectQRCodeFromPhotos()
    @JavascriptInterface
    override fun sharePhoto(base64Image: String, iconName: String?, iconColor: String?) = sharingService.sharePhoto(base64Image, iconName, iconColor)
    @JavascriptInterface
    override fun shareText(base64Image: String, imagePath: String?) = sharingService.shareText(base64Image, imagePath)
    @JavascriptInterface
    override fun takePhoto(automaticallyValidate: Int, automaticallySave: Int) = cameraService.takePhoto(automaticallyValidate, automaticallySave)
}
