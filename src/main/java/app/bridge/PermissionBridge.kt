/*
 * Exposes one JavaScript-callable method that passes the fragment and callback to
 * PermissionHelper.sendDeviceStatus.
 */
package app.bridge

import android.webkit.JavascriptInterface
import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeFragment

class PermissionBridge(
    private val fragment: BridgeFragment,
    private val callback: JsCallback
): PermissionBridgeInterface{
    @JavascriptInterface
    override fun checkPermissions(){
        PermissionHelper.sendDeviceStatus(fragment, callback)
    }
}
