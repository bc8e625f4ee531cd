package app.bridge


/**
 * Holds shared bridge values as companion properties.
 */
abstract class BridgeSettings {

    companion object {
        var webViewHeight: Int = 0
        var webViewWidth: Int = 0
        var lastUpdate: Long = 0
        lateinit var listener: JsCallback
        private var userAgent: String = ""

        /**
         * Returns the stored user agent.
         */
        fun getUserAgent(): String = userAgent
    }
}
