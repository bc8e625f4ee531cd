/*
 * Downloads an image on a background coroutine, decodes it to a bitmap, stores it as a PNG in app
 * storage and publishes each outcome as an ImageState on one shared flow. fetchImage checks the
 * type and URL, fetches and decodes, then calls saveBitmap before emitting Success, so the file
 * write comes first.
 */
package com.q2.q2_ui_components_v2.images

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import logging.Logger
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Retrofit

internal object ImageRepository {

    /**
     * Each new collector receives only the most recent state, whatever its ImageType, so it may be
     * a state for a different image.
     */
    private val mutableResults = MutableSharedFlow<ImageState>(replay = 1)
    internal val results: SharedFlow<ImageState> = mutableResults

    private const val DEFAULT_LOCAL_STORAGE_LOCATION = "q2/theme/"

    internal fun fetchImage(
        context: Context,
        imageUrl: String?,
        imageType: ImageType,
        storageLocation: String = DEFAULT_LOCAL_STORAGE_LOCATION,
        coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    ) {
        coroutineScope.launch {
            // Checked before the URL, so a Default request reports this message even when imageUrl
            // is also missing.
            if (imageType == ImageType.Default) {
                val errorMessage = "Cannot save an image using ThemeImageType.Default."
                mutableResults.emit(ImageState.Error(imageUrl, errorMessage, imageType))
                return@launch
            }

            if (imageUrl.isNullOrBlank()) {
                mutableResults.emit(ImageState.Error(imageUrl, "imageUrl must not be null", imageType))
                return@launch // Early return if imageUrl is null or blank
            }

            // Exceptions from the client, request or decode become an Error carrying their
            // message; saveBitmap only logs its own failures, so Success is emitted even if no
            // file was written.
            try {
                // A new Retrofit client is built on every call; the builder requires a base URL.
                val retrofit: Retrofit = Retrofit.Builder()
                    .baseUrl("https://images.example/") // URL just needs to be a valid URL structure
                    .build()

                // Create the service interface
                val service = retrofit.create(ImageService::class.java)

                // Make the network request
                val responseBody: ResponseBody = service.getImage(imageUrl)

                // Handle the response body, closed once it is read
                val bitmap = responseBody.use { BitmapFactory.decodeStream(it.byteStream()) }

                // decodeStream returns null when the bytes are not a decodable image, which leads
                // to the Error branch.
                if (bitmap != null) {
                    // Save the bitmap locally
                    saveBitmap(context, bitmap, storageLocation, imageType.fileName)

                    // Emit success
                    mutableResults.emit(ImageState.Success(imageUrl, bitmap, imageType))
                } else {
                    val errorMessage = "Failed to convert image. Invalid response body for a bitmap."
                    // Emit failure
                    mutableResults.emit(ImageState.Error(imageUrl, errorMessage, imageType))
                }
            } catch (e: Exception) {
                // Emit failure
                mutableResults.emit(ImageState.Error(imageUrl, e.message ?: "Unknown error", imageType))
            }
        }
    }

    /**
     * Writes to filesDir/storageLocation/fileName; the name comes from the ImageType, so a later
     * fetch of the same type overwrites the earlier file.
     */
    private fun saveBitmap(context: Context, bitmap: Bitmap, storageLocation: String, fileName: String) {
        val directory = File(context.filesDir, storageLocation)

        // Check if directory exists, if not, try to create it
        if (!directory.exists()) {
            // On failure nothing is written and the results flow is not told.
            val isDirCreated = directory.mkdirs()
            if (!isDirCreated) {
                // If directory can't be created, log and exit
                Logger.error("Failed to create a directory to store the image: $directory")
                return
            }
        }

        val file = File(directory, fileName)

        try {
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
        } catch (e: Exception) {
            // Log the error
            Logger.error(e)
        }
    }
}
