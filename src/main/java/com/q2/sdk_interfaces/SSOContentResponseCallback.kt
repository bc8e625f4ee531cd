/*
 * Receives the result of SdkUtils.getSSOContent: an exception, error content, or SSO content.
 */
package com.q2.sdk_interfaces

interface SSOContentResponseCallback {
    fun onFailure(exception: Throwable)

    fun onReceivingErrorContent(content: String?)

    fun onReceivingSSOContent(content: String?)
}
