package com.q2.sdk_interfaces

/**
 * The in-app browser's way back: the page it is done on (success) or left on (cancel).
 */
data class BrowserConfig(val successUri: String?, val cancelUri: String?)
