package com.q2.q2_ui_components_v2.images

/** The kinds of theme image that ImageRepository fetches; fileName is where it is saved. */
enum class ImageType(val fileName: String) {
    Logo("logo.png"),
    Default("image.png"),
}
