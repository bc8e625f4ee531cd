/*
 * Receives the result of SdkUtils.getQ2ConfigObject: an exception, error content, or the config.
 */
package com.q2.sdk_interfaces

import org.json.JSONObject

interface Q2ConfigResponseCallback {
    fun onFailure(exception: Throwable)

    fun onReceivingErrorContent(errorContent: String?)

    fun onReceivingQ2ConfigObject(config: JSONObject?)
}
