/*
 * Models an image load as Loading, which is tagged Default, Success with the decoded bitmap, or
 * Error with a message; each carries the ImageType it concerns.
 */
package com.q2.q2_ui_components_v2.images

import android.graphics.Bitmap

internal sealed class ImageState(open val imageType: ImageType) {

    internal object Loading : ImageState(ImageType.Default)

    internal data class Success(
        val url: String,
        val image: Bitmap,
        override val imageType: ImageType,
    ) : ImageState(imageType)

    internal data class Error(
        val url: String?,
        val errorMessage: String,
        override val imageType: ImageType,
    ) : ImageState(imageType)
}
