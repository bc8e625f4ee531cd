/*
 * Lets a WebView page get an image from the camera or the photo picker and receive it back as an
 * encoded string through a JavaScript callback. Both JS entry points store the requested size in
 * shared fields, then start an activity-result flow registered on the fragment. The picker path
 * decodes and scales the chosen image. The camera path first checks camera permission and may go
 * through a rationale dialog, a permission request or the settings screen before it launches the
 * capture intent. Results and failures end in postResult, which wraps the payload for the
 * callback.
 */
package app.bridge

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeFragment

class PhotoBridgeHandler(
    val fragment: BridgeFragment,
    val callback: JsCallback
) : CameraBridge {
    /**
     * Each JS entry point overwrites these, and only decodeImage reads them, as the target size
     * for scaling; a later call replaces the size used by an earlier pending pick.
     */
    var width: Int = 0
    var height: Int = 0

    /**
     * All four launchers are registered in property initializers, so the handler must be built
     * before the fragment reaches its created state, or registration throws.
     */
    val intentLauncher: ActivityResultLauncher<Intent> =
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            handleCameraResult(result)
        }

    /**
     * The rationale dialogs receive this launcher as skipClick, so a permission request started
     * from a dialog reports back to handlePermissionResult.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted: Boolean ->
            handlePermissionResult(granted)
        }

    /**
     * Used only when permission is denied: the user is sent to settings, and the return lands in
     * handleSettingsResult.
     */
    val settingsLauncher: ActivityResultLauncher<Intent> =
        fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            handleSettingsResult(result)
        }

    /**
     * If the user cancels the picker, the Uri is null and decodeImage posts nothing.
     */
    val pickPhotoLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        fragment.registerForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) { result: Uri? ->
            decodeImage(result)
        }

    @JavascriptInterface
    override fun selectFromPhotos(width: Int, height: Int) {
        this.width = width
        this.height = height
        pickPhotoLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    @JavascriptInterface
    override fun takePhoto(width: Int, height: Int) {
        this.width = width
        this.height = height

        val context = fragment.requireContext()

        // With permission already held, the camera opens at once; otherwise the user sees a
        // rationale dialog before any permission request.
        if (PermissionHelper.isCameraPermissionGranted(context)) {
            launchCamera()
        } else {
            // Title and message come from the configured dialog texts when the config has the
            // decoded key; otherwise the fallback branch shows the dialog with a blank title and
            // message.
            if (fragment.config.getDialogTexts().containsKey(
                    StringDecoder.b(667, StringDecoder.a().let { if (it * 2 % it != 0) StringDecoder.b(1, "") else "" })
                )
            ) {
                // Dialog texts configured for this permission request
                val dialogTexts = fragment.config.getDialogTexts()[
                    StringDecoder.b(174, StringDecoder.a().let { if (it * 4 % it != 0) StringDecoder.b(62, "") else "" })
                ] as Map<*, *>?
                PermissionHelper.showRationaleDialogOnMainThread(
                    fragment = fragment,
                    title = dialogTexts!![
                        StringDecoder.b(2303, StringDecoder.a().let { if (it * 2 % it != 0) StringCipher.b("", 87) else "" })
                    ].toString(),
                    message = dialogTexts[
                        StringDecoder.b(84, StringDecoder.a().let { if (it * 2 % it == 0) "" else StringCipher.b("", 90) })
                    ].toString(),
                    button = StringDecoder.b(
                        4,
                        StringDecoder.a().let { if (it * 2 % it == 0) "" else StringDecoder.b(79, "") }
                    ),
                    settings = StringDecoder.b(
                        20,
                        StringDecoder.a().let { if (it * 4 % it != 0) StringCipher.b("", 25) else "" }
                    ),
                    requestCode = 4,
                    skipClick = permissionLauncher
                )
            } else {
                // Same dialog and launcher as above, only without configured texts.
                PermissionHelper.showRationaleDialogOnMainThread(
                    fragment = fragment,
                    title = "",
                    message = "",
                    button = StringDecoder.b(
                        2067,
                        StringDecoder.a().let { if (it * 2 % it != 0) StringCipher.b("", 52) else "" }
                    ),
                    settings = StringDecoder.b(
                        101,
                        StringDecoder.a().let { if (it * 5 % it == 0) "" else StringCipher.b("", 2) }
                    ),
                    requestCode = 4, skipClick = permissionLauncher
                )
            }
        }
    }

    fun launchCamera() {
        // The action string is produced by StringCipher at run time; the launch goes through
        // StartActivityForResult, so the outcome reaches handleCameraResult.
        val intent =
            Intent(StringCipher.b(StringCipher.a().let { if (it * 5 % it == 0) "" else StringDecoder.b(64, "") }, -45))
        try {
            intentLauncher.launch(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun handleCameraResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            try {
                // The image is read from an extra of the returned intent under a key produced by
                // StringDecoder.
                val value = result.data?.extras?.get(
                    StringDecoder.b(
                        -70,
                        StringDecoder.a().let { if (it * 2 % it != 0) StringDecoder.b(87, "") else "" }
                    )
                )
                // If the extra is missing or is not a Bitmap, this cast throws, and the catch
                // block posts the fixed fallback string instead.
                val bitmap = value as Bitmap

                // When the validator rejects the bitmap, nothing is posted at all.
                if (InputValidator.isBitmapPresent(bitmap))
                    postResult(fragment.encodeBitmap(bitmap))
            } catch (e: Exception) {
                postResult(
                    StringDecoder.b(
                        214,
                        StringDecoder.a().let { if (it * 2 % it != 0) StringCipher.b("", 73) else "" }
                    )
                )
            }
        } else {
            // A result code other than OK, for example the user leaving the camera, shows a
            // message dialog with request code 1 instead of calling back to JS.
            PermissionHelper.showRationaleDialogOnMainThread(
                fragment = fragment,
                message = StringDecoder.b(
                    118,
                    StringDecoder.a().let { if (it * 4 % it != 0) StringDecoder.b(122, "") else "" }
                ),
                requestCode = 1
            )
        }
    }

    private fun handlePermissionResult(granted: Boolean) {
        if (granted) {
            fragment.showMessage(
                StringCipher.b(
                    StringCipher.a().let { if (it * 2 % it != 0) StringCipher.b("", 45) else "" },
                    6
                )
            )
            launchCamera()
        } else {
            // On denial the rationale is shown with settingsLauncher, so the user can grant the
            // permission from the settings screen.
            PermissionHelper.showPermissionRationale(
                fragment,
                106,
                settingsLauncher
            )
        }
    }

    private fun handleSettingsResult(result: ActivityResult) {
        // The result code is ignored; the permission is checked again, and if it is still missing,
        // nothing happens.
        if (PermissionHelper.isCameraPermissionGranted(fragment.requireContext()))
            launchCamera()
    }

    private fun decodeImage(result: Uri?) {
        result?.let {

            try {

                // getContext is null once the fragment is detached, which makes source, bitmap and
                // resizedBitmap all null.
                val source = fragment.getContext()
                    ?.let { context -> ImageDecoder.createSource(context.contentResolver, result) }

                // The copy is a mutable bitmap in the RGBA_F16 config, which uses 8 bytes per
                // pixel.
                val bitmap =
                    source?.let { imageSource -> ImageDecoder.decodeBitmap(imageSource) }?.copy(Bitmap.Config.RGBA_F16, true)

                // Scaling ignores aspect ratio and uses no filtering: a 4000x3000 photo with a
                // stored 300x300 becomes a squeezed 300x300. A width or height of 0 makes
                // createScaledBitmap throw, and the catch then posts the fallback string.
                val resizedBitmap = bitmap?.let { original ->
                    Bitmap.createScaledBitmap(
                        original, width,
                        height, false
                    )
                }

                if (InputValidator.isBitmapPresent(resizedBitmap))
                    postResult(
                        if (resizedBitmap != null) {
                            fragment.encodeBitmap(resizedBitmap)
                        } else null
                    )
            } catch (e: Exception) {
                postResult(
                    StringDecoder.b(
                        1053,
                        StringDecoder.a().let { if (it * 5 % it != 0) StringCipher.b("", 20) else "" }
                    )
                )
                e.printStackTrace()
            }
        }
    }

    // Hands the result to the JS callback on the main thread after a short delay.
    fun postResult(json: String?) {
        // The runnable checks fragment.view when it runs, after the one-second delay, so a result
        // whose view was destroyed in the meantime is dropped.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                if (fragment.view != null) {
                    try {
                        // The payload is a StringCipher prefix, the json, then a StringCipher
                        // suffix; a null json is appended as the text "null". Exceptions from the
                        // callback are swallowed.
                        callback.invoke(
                            StringBuilder().append(
                                StringCipher.b(
                                    StringCipher.a().let { if (it * 3 % it != 0) StringCipher.b("", 76) else "" },
                                    3
                                )
                            ).append(json).append(
                                StringCipher.b(
                                    StringCipher.a().let { if (it * 5 % it != 0) StringDecoder.b(93, "") else "" },
                                    109
                                )
                            ).toString()
                        )
                    } catch (e: Exception) {
                        // ignored
                    }
                }
            },
            1000L
        )
    }

}
