package app.bridge

import android.content.Context
import logging.Logger
import org.json.JSONObject

/**
 * Builds the report of one bridge event (a page load, a decoded code, a share) and logs it.
 */
object ReportPayloadBuilder {
    fun buildReport(
        context: Context?,
        sessionId: String,
        type: String,
        success: Boolean,
        loaded: Boolean,
        description: String,
        autoClear: Boolean = false
    ): JSONObject {
        val report = JSONObject()
            .put("sessionId", sessionId)
            .put("type", type)
            .put("success", success)
            .put("loaded", loaded)
            .put("description", description)
            .put("autoClear", autoClear)
            .put("time", System.currentTimeMillis())
        context?.packageName?.let { report.put("package", it) }
        Logger.debug("Bridge report: $report")
        return report
    }
}
