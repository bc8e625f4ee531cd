/*
 * Declares the method sets that the page can call through the JavaScript bridge, one set per
 * feature. Each method returns Unit, so anything sent back to the page has to go through a
 * JsCallback instead of a return value. The shown services (ContactService, QrCodeService,
 * SessionService) each implement one set and mark its methods with JavascriptInterface so the web
 * view exposes them.
 */
package app.bridge

import java.text.ParseException
import org.json.JSONException

// The parts of the JavaScript bridge that JsBridge joins; each is implemented by one service.

interface DeviceBridge {
    fun checkNetworkStatus()

    /**
     * Throws here only adds these checked exceptions to the Java signature, so Java callers must
     * handle them; Kotlin implementations are not forced to throw them.
     */
    @Throws(IllegalAccessException::class, JSONException::class)
    fun getDeviceInfo()
}

interface PermissionBridgeInterface {
    fun checkPermissions()
}

interface ContactBridge {
    /**
     * ContactService implements both contact methods with the same picker flow, so the two calls
     * give the page the same kind of reply.
     */
    @Throws(ParseException::class, JSONException::class)
    fun getContacts()

    fun getOneContact()
}

interface LocationBridgeInterface {
    fun getLocation()
}

interface QrCodeBridge {
    fun scanQRCode()

    fun selectQRCodeFromPhotos()
}

interface CameraBridge {
    fun selectFromPhotos(width: Int, height: Int)

    fun takePhoto(width: Int, height: Int)
}

interface SharingBridge {
    fun printPhoto(base64: String, text: String?, title: String?)

    fun sharePhoto(base64: String, text: String?, title: String?)

    fun shareText(text: String, title: String?)
}

interface PopupBridge {
    fun dismissPopup()
}

/**
 * SessionService implements each one-argument overload by forwarding an empty eventData, so the
 * page may call either form.
 */
interface SessionBridge {
    fun fetchTag(tag: String)

    fun fetchTag(tag: String, eventData: String)

    fun sessionTimeout()

    fun sessionTimeout(eventData: String)
}
