/*
 * Runs a two-step pick flow for the page. pickContact opens the system contact picker on the UI
 * thread. A chosen contact URI is then passed as the intent data to ContactDetailActivity, and
 * when that activity finishes with RESULT_OK its JSON string extra is parsed and posted to the
 * page through PermissionHelper.postJsonResult. Both launchers are registered while the service is
 * constructed, and the Activity Result API requires that to happen before the fragment is created.
 */
package app.bridge

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import androidx.activity.result.contract.ActivityResultContracts
import com.pridalia.dps.mobile.sdk.activity.ContactDetailActivity
import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeFragment
import org.json.JSONObject

/**
 * Lets the user pick a device contact and one of its numbers or addresses (ContactDetailActivity),
 * and hands the choice to the page as JSON.
 */
class ContactService(
    val fragment: BridgeFragment,
    val bridgeCallbacks: JsCallback
) : ContactBridge {

    val detailLauncher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // the key ContactDetailActivity.finishWithResult writes
        val json = result.data?.getStringExtra(StringDecoder.decode(481, ""))
        // A cancelled detail screen, a missing extra or a fragment whose view is already gone ends
        // the flow without any reply to the page.
        if (result.resultCode == Activity.RESULT_OK && json != null && fragment.view != null) {
            PermissionHelper.postJsonResult(bridgeCallbacks, JSONObject(json))
        }
    }

    /**
     * PickContact gives a null URI when the user backs out, so nothing further is launched in that
     * case.
     */
    val pickLauncher = fragment.registerForActivityResult(ActivityResultContracts.PickContact()) { uri: Uri? ->
        if (uri != null) {
            detailLauncher.launch(Intent(fragment.requireContext(), ContactDetailActivity::class.java).setData(uri))
        }
    }

    @JavascriptInterface
    override fun getContacts() = pickContact()

    @JavascriptInterface
    override fun getOneContact() = pickContact()

    private fun pickContact() {
        // JavascriptInterface methods run on a web view background thread, so the launch is moved
        // to the UI thread.
        fragment.requireActivity().runOnUiThread { pickLauncher.launch(null) }
    }
}
