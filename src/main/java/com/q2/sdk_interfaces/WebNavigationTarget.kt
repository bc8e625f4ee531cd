package com.q2.sdk_interfaces

/**
 * Where SdkUtils.presentUrl shows a URL: the app's main web view, the in-app browser, or the
 * device's browser.
 */
enum class WebNavigationTarget {
    UUX,
    OVER_BROWSER,
    EXTERNAL_BROWSER
}
