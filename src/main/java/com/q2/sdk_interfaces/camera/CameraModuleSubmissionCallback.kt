/*
 * Tells whether a camera submission succeeded or failed with an error string.
 */
package com.q2.sdk_interfaces.camera

interface CameraModuleSubmissionCallback {
    fun onSubmissionSuccess()
    fun onSubmissionFailed(error: String)
}
