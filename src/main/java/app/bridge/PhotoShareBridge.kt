/*
 * Shares or prints images that page script sends as Base64 strings through the
 * @JavascriptInterface methods. Sharing decodes the image, inserts it into the media store through
 * saveToMediaStore, and attaches the returned URI to a chooser intent. pendingUri keeps that URI
 * so deleteTempUri can remove the row once the chooser returns through deleteLauncher. Printing
 * decodes the image the same way and hands the bitmap to PrintHelper, scaled to fit. The
 * constructor calls requireContext and registerForActivityResult, so the fragment must be attached
 * and not yet STARTED when the bridge is built.
 */
package app.bridge

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.os.StrictMode
import android.provider.MediaStore
import android.util.Base64
import android.webkit.JavascriptInterface
import androidx.activity.result.contract.ActivityResultContracts
import androidx.print.PrintHelper
import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeFragment
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

class PhotoShareBridge(val fragment: BridgeFragment) : SharingBridge {

    val resolver: ContentResolver = fragment.requireContext().contentResolver

    var pendingUri: Uri? =null
    /**
     * This is registered at construction because the Activity Result API rejects registration
     * after the owner is STARTED. The callback runs whatever the result code is, so the inserted
     * image is removed after a cancel too.
     */
    val deleteLauncher = fragment.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        deleteTempUri()
    }

    // Removes the image that was inserted into the media store for sharing
    private fun deleteTempUri() {

        try {
            // Returns without doing anything when no insert succeeded, and delete failures are
            // swallowed. Only the most recently inserted URI is tracked.
            resolver.delete(pendingUri ?: return, null, null)
        } catch (_: Exception) {
        }


    }

    /**
     * Inserts an image row with a timestamp-based value, writes the bitmap into it as JPEG at
     * quality 100, then updates the row with one more value. Returns null on any exception,
     * including when insert yields null, because the !! below then throws inside the try.
     */
    fun saveToMediaStore(bitmap: Bitmap): Uri? {
        val values = ContentValues().apply {
            put(
                StringDecoder.decode("", 1845),
                StringDecoder.decode("", 5) + System.currentTimeMillis() + StringDecoder.decode("", 675)
            )
            put(StringDecoder.decode("", 525), StringDecoder.decode("", -113))
            put(StringDecoder.decode("", 197), Environment.DIRECTORY_PICTURES)
            put(StringDecoder.decode("", 6), 1)
        }

        return try {
            pendingUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            val outputStream: OutputStream? = pendingUri?.let { resolver.openOutputStream(it) }
            outputStream?.use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            }
            outputStream?.flush()
            outputStream?.close()

            values.clear()
            values.put(StringDecoder.decode("", 123), 0)
            pendingUri?.let {
                resolver.update(it, values, null, null)
            }
            pendingUri!!
        } catch (e: Exception) {
            null
        }
    }

    fun printBitmap(base64: String) {

        val printHelper = PrintHelper(fragment.requireContext()).apply {
            scaleMode = PrintHelper.SCALE_MODE_FIT
        }

        // Malformed input makes Base64.decode throw IllegalArgumentException, and this method has
        // no catch, so the exception reaches the caller.
        val bytes = Base64.decode(base64, Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        printHelper.printBitmap(StringDecoder.decode("", 1911), bitmap)
    }

    fun shareImage(base64: String, text: String?, title: String?) {
        try {

            // Replaces the process-wide VM policy with an empty one, which affects all later code
            // in the process.
            StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())

            val shareIntent = Intent(StringDecoder.decode("", 3))
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            shareIntent.type = StringDecoder.decode("", -129)

            // An empty string, as sent by shareText, skips this branch, so no media store row is
            // created.
            if (base64.isNotEmpty()) {
                // Decode the Base64 string into a Bitmap
                val imageBytes = Base64.decode(base64, Base64.DEFAULT)
                // decodeByteArray returns null for undecodable bytes; the compress call then
                // throws and control goes to the catch.
                val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)

                // Write the image bitmap to a file
                val imageFile = File(
                    fragment.requireContext().externalCacheDir,
                    File.separator + StringDecoder.decode("", 1071)
                )
                val fos = FileOutputStream(imageFile)
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
                fos.close()
                imageFile.setReadable(false, true)

                // Set the image to be shared
                shareIntent.putExtra(
                    StringDecoder.decode("", 3),
                    saveToMediaStore(bitmap)
                )
                // Lets the receiving app read the media store URI.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            if (!text.isNullOrEmpty()) {
                shareIntent.putExtra(StringDecoder.decode("", 3), text)
            }

            // Optionally, attach the title
            if (!title.isNullOrEmpty()) {
                shareIntent.putExtra(StringDecoder.decode("", 49), title)
            }
            deleteLauncher.launch(
                Intent.createChooser(
                    shareIntent,
                    StringDecoder.decode("", 11)
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure, the stack trace is printed and buildReport is called with the fragment
            // context and fixed arguments.
            ReportPayloadBuilder.buildReport(
                fragment.requireContext(),
                AppInfo.label(), StringDecoder.decode("", 54), false, true,
                StringDecoder.decode("", -93)
            )
        }
    }

    @JavascriptInterface
    override fun printPhoto(base64: String, text: String?, title: String?) {
        printBitmap(base64)

    }

    @JavascriptInterface
    override fun sharePhoto(base64: String, text: String?, title: String?) {
        shareImage(base64, text, title)

    }

    @JavascriptInterface
    override fun shareText(text: String, title: String?) {
        // Passes an empty image string so that only the text and title reach the chooser.
        shareImage("", text, title)

    }
}
