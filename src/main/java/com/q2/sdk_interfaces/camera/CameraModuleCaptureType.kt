/*
 * The two capture sides, each identified by a string key that fromString maps back to its object.
 */
package com.q2.sdk_interfaces.camera

sealed class CameraModuleCaptureType private constructor(val key: String) {
    object Back : CameraModuleCaptureType("com.q2.camera.capture.back")
    object Front : CameraModuleCaptureType("com.q2.camera.capture.front")

    companion object {
        /**
         * Matches the key exactly, so any other string, including a different letter case, returns
         * null.
         */
        fun fromString(key: String): CameraModuleCaptureType? {
            return when (key) {
                Front.key -> Front
                Back.key -> Back
                else -> null
            }
        }
    }
}
