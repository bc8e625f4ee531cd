/*
 * Shows a full-screen, QR-only scanner and hands the first decoded text back to the caller through
 * setResult. Pressing cancel finishes without setting a result. onCreate sets up the layout, inset
 * listeners, decoder and click handlers, then starts a single decode whose callback calls
 * finishWithResult. onResume and onPause start and stop the barcode view in step with the activity
 * lifecycle. The rotate button pauses the view, edits the activity's own intent extras and
 * re-initialises the view from them.
 */
package com.pridalia.dps.mobile.sdk.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.pridalia.dps.mobile.sdk.R
import com.pridalia.dps.mobile.sdk.ScanQrBinding

import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import app.bridge.StringCipher
import app.bridge.StringDecoder

class ScanQRActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any listener or lifecycle method that reads it can run.
     */
    lateinit var binding: ScanQrBinding
    /**
     * Tracks whether the torch was last switched on; it is reset to false in onCreate and flipped
     * only by toggleTorch.
     */
    @JvmField
    var torchOn = false

    /**
     * Passed to decodeSingle, so barcodeResult fires once for the first QR code decoded and ends
     * the activity with RESULT_OK and that code's text.
     */
    @JvmField
    val barcodeCallback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            finishWithResult(Activity.RESULT_OK, result.text)
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
            // Intermediate results are ignored.
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScanQrBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Edge-to-edge is enabled only if the class named by the decoded string can be loaded;
        // isClassAvailable returns false instead of throwing when it cannot.
        if (isClassAvailable(StringDecoder.decode(31, ""))) {
            enableEdgeToEdge()
        }
        // The cancel button gets margins equal to all system bar insets plus 5 extra at the
        // bottom, while the rotate button gets only a right margin; both listeners return CONSUMED
        // so the insets go no further.
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById<View>(R.id.btn_cancel)!!
        ) { v, insets -> applyInsetMargins(v, insets) }
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById<View>(R.id.rotate_camera)!!
        ) { v, insets -> applyRightInset(v, insets) }

        torchOn = false

        val formats = listOf(BarcodeFormat.QR_CODE)
        // The decoder is limited to QR_CODE before decodeSingle starts, so other barcode formats
        // are never reported.
        binding.barcodeView.barcodeView.decoderFactory = DefaultDecoderFactory(formats)
        binding.barcodeView.initializeFromIntent(intent)
        binding.barcodeView.setStatusText("")
        binding.barcodeView.decodeSingle(barcodeCallback)

        // Hides the torch button when hasRequiredFeature reports that the system feature named by
        // the decoded string is absent.
        if (hasRequiredFeature().not()) {
            binding.torch.visibility = View.GONE
        }

        binding.torch.setOnClickListener {
            toggleTorch()
        }

        binding.rotateCamera.setOnClickListener {
            val rotate = RotateAnimation(
                0f,
                180f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                duration = 500
                interpolator = LinearInterpolator()
            }
            binding.rotateCamera.startAnimation(rotate)
            // The view is paused before the intent is changed and re-read, then resumed so
            // scanning restarts with the new extras.
            binding.barcodeView.pause()

            // If the int extra under the first decrypted key is above zero (a missing extra reads
            // as -1), -1 is stored under the second key; otherwise 1 is stored under the third.
            // All three keys come from StringCipher.decrypt.
            if (intent.getIntExtra(StringCipher.decrypt("", 1003), -1) > 0) {
                intent.putExtra(StringCipher.decrypt("", 6), -1)
            } else {
                intent.putExtra(StringCipher.decrypt("", -48), 1)
            }
            binding.barcodeView.initializeFromIntent(intent)
            binding.barcodeView.resume()
        }

        binding.btnCancel.setOnClickListener {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.barcodeView.resume()
    }

    override fun onPause() {
        super.onPause()
        binding.barcodeView.pause()
    }

    fun finishWithResult(resultCode: Int, data: String) {
        val returnIntent = Intent()
        // Empty text leaves the result intent without an extra, so the caller still gets
        // resultCode but no text.
        if (data.isNotEmpty()) returnIntent.putExtra(StringDecoder.decode(2, ""), data)
        setResult(resultCode, returnIntent)
        finish()
    }

    fun isClassAvailable(className: String): Boolean {
        return try {
            Class.forName(className)
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    fun hasRequiredFeature(): Boolean = applicationContext.packageManager.hasSystemFeature(StringDecoder.decode(147, ""))

    fun toggleTorch() {
        if (torchOn) {
            torchOn = false
            binding.barcodeView.setTorchOff()
        } else {
            torchOn = true
            binding.barcodeView.setTorchOn()
        }
    }

    companion object {
        @JvmStatic
        fun applyInsetMargins(v: View, insets: WindowInsetsCompat): WindowInsetsCompat = insets.getInsets(WindowInsetsCompat.Type.systemBars()).let { bars ->
            val params = v.layoutParams as ViewGroup.MarginLayoutParams
            // For example, a bottom bar inset of 48 gives a bottomMargin of 53.
            params.leftMargin = bars.left
            params.bottomMargin = bars.bottom + 5
            params.rightMargin = bars.right
            params.topMargin = bars.top
            v.layoutParams = params
            WindowInsetsCompat.CONSUMED
        }

        @JvmStatic
        fun applyRightInset(v: View, insets: WindowInsetsCompat): WindowInsetsCompat = insets.getInsets(WindowInsetsCompat.Type.systemBars()).let { bars ->
            val params = v.layoutParams as ViewGroup.MarginLayoutParams
            // For example, a right inset of 24 gives a rightMargin of 34; the other margins keep
            // their layout values.
            params.rightMargin = bars.right + 10
            v.layoutParams = params
            WindowInsetsCompat.CONSUMED
        }
    }
}
