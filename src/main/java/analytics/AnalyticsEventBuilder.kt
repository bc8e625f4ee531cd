package analytics

import logging.Logger

/**
 * Builds one analytics event of the login flows. Analytics is an outside service: [send] only logs
 * the event, it is sent nowhere.
 */
class AnalyticsEventBuilder {
    private val attributes = LinkedHashMap<String, Any?>()

    fun success(success: Boolean) = put("success", success)

    fun method(method: String) = put("method", method)

    fun errorMessage(errorMessage: String?) = put("errorMessage", errorMessage)

    fun userId(userId: String) = put("userId", userId)

    fun put(key: String, value: Any?): AnalyticsEventBuilder {
        attributes[key] = value
        return this
    }

    fun send() {
        Logger.tag(TAG).log("Analytics event: %s", attributes)
    }

    private companion object {
        const val TAG = "Analytics"
    }
}
