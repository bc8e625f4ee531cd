/*
 * Settings for launching a camera flow, which default to front capture with no extra options.
 */
package com.q2.sdk_interfaces.camera

data class CameraModuleConfiguration(
    val cameraModuleCaptureType: CameraModuleCaptureType = CameraModuleCaptureType.Front,
    val additionalConfig: Map<String, Any> = emptyMap()
)
