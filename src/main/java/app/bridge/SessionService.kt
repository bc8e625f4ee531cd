/*
 * Reports the page's tags and time-outs through ReportPayloadBuilder, using the fragment's context
 * and sessionId. Every report has success and loaded set to true. The tag, or the fixed type
 * sessionTimeout, becomes the report type, and eventData becomes its description. A time-out also
 * finishes the hosting activity.
 */
package app.bridge

import android.webkit.JavascriptInterface
import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeFragment

/**
 * The page's analytics tags and session time-outs: each is reported; a time-out also closes the
 * payments screen.
 */
class SessionService(val fragment: BridgeFragment) : SessionBridge {

    @JavascriptInterface
    override fun fetchTag(tag: String) = fetchTag(tag, "")

    @JavascriptInterface
    override fun fetchTag(tag: String, eventData: String) {
        // The report is built and logged by buildReport; the JSON object it returns is not kept
        // here.
        ReportPayloadBuilder.buildReport(fragment.context, fragment.sessionId, tag, success = true, loaded = true, description = eventData)
    }

    @JavascriptInterface
    override fun sessionTimeout() = sessionTimeout("")

    @JavascriptInterface
    override fun sessionTimeout(eventData: String) {
        ReportPayloadBuilder.buildReport(fragment.context, fragment.sessionId, "sessionTimeout", success = true, loaded = true, description = eventData)
        // getActivity is null once the fragment is detached, and in that case nothing is finished.
        // finish is posted to the UI thread because bridge calls arrive on a background thread.
        fragment.getActivity()?.let { activity -> activity.runOnUiThread { activity.finish() } }
    }
}
