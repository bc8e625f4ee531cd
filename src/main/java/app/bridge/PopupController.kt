/*
 * Closes the host fragment when web content asks to dismiss a popup, and does nothing if that
 * fragment is also a BridgeView.
 */
package app.bridge

import android.webkit.JavascriptInterface
import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeFragment
import com.pridalia.dps.mobile.sdk.bridge.view.BridgeView

class PopupController(@JvmField val fragment: BridgeFragment): PopupBridge {
    @JavascriptInterface
    override fun dismissPopup() {
        when (fragment) {
            !is BridgeView -> (fragment as? BridgeFragment)?.dismiss()
        }
    }
}
