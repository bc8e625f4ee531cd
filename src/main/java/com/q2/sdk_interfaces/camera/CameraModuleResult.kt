package com.q2.sdk_interfaces.camera

import java.io.File

/** The outcome of a camera flow: the captured images, or an error code with its message. */
sealed class CameraModuleResult {
    data class Success(val frontImage: File?, val backImage: File?) : CameraModuleResult()
    data class Failed(val errorCode: String, val message: String) : CameraModuleResult()
}
