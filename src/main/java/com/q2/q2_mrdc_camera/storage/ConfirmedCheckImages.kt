package com.q2.q2_mrdc_camera.storage

import java.io.File

/** The check sides the user has confirmed in this capture, one store for the whole module. */
object ConfirmedCheckImages {
    var frontCheckImage: File? = null
    var backCheckImage: File? = null

    fun resetCapturedImages() {
        frontCheckImage = null
        backCheckImage = null
    }
}
