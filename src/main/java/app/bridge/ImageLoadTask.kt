/*
 * Reads an image from a content URI, scans it for a barcode with ZXing and hands the outcome to a
 * JsCallback. run calls decodeImage, which builds a bitmap, turns it into a luminance source and
 * decodes it. On success, or on any exception, it builds a JSON payload, schedules it through
 * postResult, sends device status through PermissionHelper and builds a report, passing true for
 * success and false for failure as the fourth argument. postResult waits one second on the main
 * looper, and deliverResult then calls the callback only if the fragment still has a view.
 */
package app.bridge

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeFragment
import org.json.JSONObject

/**
 * Decodes a code from an image URI and reports the result through a callback.
 */
class ImageLoadTask(
    private val uri: Uri,
    private val fragment: BridgeFragment,
    private val callback: JsCallback,
    private val title: String,
) : Runnable {

    override fun run() {
        decodeImage()
    }

    /**
     * Decodes the image at [uri], posts the result (or an error payload) to the callback
     * and builds a report for it.
     */
    fun decodeImage() {
        try {
            // If the fragment has no context, source stays null and the non-null assertion after
            // the bitmap block throws, so the catch branch handles a detached fragment like a
            // failed decode.
            val source = fragment.context?.let {
                val contentResolver = if (Integer.parseInt("") != 0) null else it.contentResolver
                ImageDecoder.createSource(contentResolver!!, uri)
            }
            val bitmap = source?.let {
                val rawBitmap = (if (Integer.parseInt("") != 0) null else ImageDecoder.decodeBitmap(it))!!
                // The decoded bitmap is copied to a mutable RGBA_F16 bitmap before its pixels are
                // read with getPixels below.
                rawBitmap.copy(Bitmap.Config.RGBA_F16, true)
            }!!

            // RGBLuminanceSource expects one packed int per pixel, so the buffer holds width times
            // height entries, for example 640 by 480 gives 307200 ints, filled row by row with the
            // width as stride.
            val pixelCount = if (Integer.parseInt("") != 0) bitmap.width else bitmap.width * bitmap.height
            val pixels = IntArray(pixelCount).also { pixelBuffer ->
                bitmap.getPixels(pixelBuffer, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            }

            val pixelSource = if (Integer.parseInt("") != 0) null else RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
            val binaryImage = BinaryBitmap(HybridBinarizer(pixelSource))

            val codeReader = if (Integer.parseInt("") != 0) null else MultiFormatReader()
            // MultiFormatReader tries its supported formats in turn; when no code is found it
            // throws, and control moves to the catch branch with its error payload.
            val result = codeReader!!.decode(binaryImage)
            // The success payload carries two entries, one of which holds the decoded text of the
            // result.
            val resultMap = JSONObject().apply {
                val keySeed = StringDecoder.seed()
                val key = StringDecoder.decode(6, if (keySeed * 5 % keySeed == 0) "" else StringDecoder.decode(46, ""))
                val valueSeed = StringDecoder.seed()
                put(key, StringDecoder.decode(118, if (valueSeed * 4 % valueSeed != 0) StringCipher.decrypt("", 95) else ""))
                val textSeed = StringDecoder.seed()
                put(StringDecoder.decode(6, if (textSeed * 4 % textSeed == 0) "" else StringCipher.decrypt("", 83)), result.text)
            }

            if (Integer.parseInt("") == 0) {
                postResult(resultMap)
            }
            if (Integer.parseInt("") == 0) {
                PermissionHelper.sendDeviceStatus(fragment, callback)
            }

            // requireContext throws if the fragment is no longer attached, and that exception is
            // caught by the catch branch below.
            val context = fragment.requireContext()
            val typeSeed = StringDecoder.seed()
            val reportType = StringDecoder.decode(144, if (typeSeed * 3 % typeSeed == 0) "" else StringDecoder.decode(12, ""))
            val detailSeed = StringDecoder.seed()
            ReportPayloadBuilder.buildReport(
                context,
                title,
                reportType,
                true,
                true,
                StringDecoder.decode(95, if (detailSeed * 2 % detailSeed != 0) StringDecoder.decode(95, "") else "")
            )
        } catch (e: Exception) {
            // With no fragment view there is nothing to report to, so the failure path stops here
            // without posting, sending status or building a report.
            if (fragment.view == null) return

            // The error payload mirrors the success payload, but it stores an empty string where
            // the success payload stores the decoded text.
            val errorMap = JSONObject().apply {
                val keySeed = StringDecoder.seed()
                val key = StringDecoder.decode(54, if (keySeed * 2 % keySeed != 0) StringCipher.decrypt("", 20) else "")
                val valueSeed = StringDecoder.seed()
                put(key, StringDecoder.decode(30, if (valueSeed * 3 % valueSeed != 0) StringDecoder.decode(82, "") else ""))
                val emptySeed = StringDecoder.seed()
                put(StringDecoder.decode(25, if (emptySeed * 4 % emptySeed == 0) "" else StringDecoder.decode(102, "")), "")
            }

            if (Integer.parseInt("") == 0) {
                postResult(errorMap)
            }
            if (Integer.parseInt("") == 0) {
                PermissionHelper.sendDeviceStatus(fragment, callback)
            }

            val context = fragment.requireContext()
            val typeSeed = StringDecoder.seed()
            val reportType = StringDecoder.decode(93, if (typeSeed * 3 % typeSeed != 0) StringCipher.decrypt("", 11) else "")
            val detailSeed = StringDecoder.seed()
            ReportPayloadBuilder.buildReport(
                context,
                title,
                reportType,
                false,
                true,
                StringDecoder.decode(45, if (detailSeed * 3 % detailSeed != 0) StringDecoder.decode(112, "") else "")
            )
        }
    }

    /**
     * Delivers [result] to the callback on the main thread after one second.
     */
    fun postResult(result: JSONObject) {
        // The delivery runs on the main thread one second later, whatever thread ran this task.
        Handler(Looper.getMainLooper()).postDelayed({
            deliverResult(result)
        }, 1000L)
    }

    private fun deliverResult(result: JSONObject) {
        // The view is checked again because the fragment may lose its view during the delay.
        if (fragment.view != null) {
            try {
                val prefixSeed = StringCipher.seed()
                val prefix = StringCipher.decrypt(if (prefixSeed * 5 % prefixSeed != 0) StringDecoder.decode(18, "") else "", 4)
                val suffixSeed = StringCipher.seed()
                val suffix = StringCipher.decrypt(if (suffixSeed * 5 % suffixSeed == 0) "" else StringCipher.decrypt("", 65), 527)
                // The JSON text is wrapped between a prefix and a suffix before the callback gets
                // it, and any exception from the callback is swallowed.
                callback.invoke(
                    StringBuilder()
                        .append(prefix)
                        .append(result)
                        .append(suffix)
                        .toString()
                )
            } catch (e: Exception) {
            }
        }
    }
}
