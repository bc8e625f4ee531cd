package com.q2.module_interfaces

/** What a check capture screen hands back besides the images. */
class RdcCameraResult {
    class ErrorInfo(val title: String, val message: String)
}
