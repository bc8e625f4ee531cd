/*
 * Offers two ways to read a QR code. On the camera path, scanLauncher starts ScanQRActivity, and
 * its result text is wrapped as a JSON object and posted to the page. On the picture path, the
 * photo picker is limited to images, and the chosen URI goes to ImageLoadTask on a new thread
 * together with the fragment's current sessionId. Both launchers are registered during
 * construction, which the Activity Result API requires before the fragment is created.
 */
package app.bridge

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.pridalia.dps.mobile.sdk.activity.ScanQRActivity
import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeFragment
import org.json.JSONObject

/**
 * Reads a QR code for the page: live from the camera (ScanQRActivity) or from a picked picture
 * (ImageLoadTask, on a worker thread).
 */
class QrCodeService(
    val fragment: BridgeFragment,
    val bridgeCallbacks: JsCallback
) : QrCodeBridge {

    val scanLauncher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // the key ScanQRActivity.finishWithResult writes
        val text = result.data?.getStringExtra(StringDecoder.decode(2, ""))
        // Nothing is posted when the scan is cancelled, when it returns no text, or when the
        // fragment has lost its view.
        if (result.resultCode == Activity.RESULT_OK && text != null && fragment.view != null) {
            // For example, a scanned text of ABC is passed on as the object {"text":"ABC"}.
            PermissionHelper.postJsonResult(bridgeCallbacks, JSONObject().put("text", text))
        }
    }

    val pickPhotoLauncher = fragment.registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
        if (uri != null) {
            // sessionId is read when the picture is picked, so the task keeps that value. Each
            // pick starts its own plain thread, and a null URI from a cancelled pick starts
            // nothing.
            Thread(ImageLoadTask(uri, fragment, bridgeCallbacks, fragment.sessionId)).start()
        }
    }

    @JavascriptInterface
    override fun scanQRCode() {
        // Bridge calls arrive on a web view background thread, but launchers must be started from
        // the UI thread.
        fragment.requireActivity().runOnUiThread {
            scanLauncher.launch(Intent(fragment.requireContext(), ScanQRActivity::class.java))
        }
    }

    @JavascriptInterface
    override fun selectQRCodeFromPhotos() {
        fragment.requireActivity().runOnUiThread {
            // ImageOnly limits the picker to still images, so no videos are offered.
            pickPhotoLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
    }
}
