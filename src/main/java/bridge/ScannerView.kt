package bridge

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView

/** The camera scanner view, with the short member names the scan screen calls. */
class ScannerView(context: Context, attrs: AttributeSet?) : DecoratedBarcodeView(context, attrs) {

    /** Camera and scan settings from the intent's extras. */
    fun c(intent: Intent) = initializeFromIntent(intent)

    /** Decodes one code and hands it to [callback]. */
    fun e(callback: ScanCallback) = decodeSingle(object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) = callback.onResult(result)

        // the scanner reports points of a possible code here, not results
        override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>) = callback.onPossibleResults(emptyList())
    })

    fun f() = pause()

    fun g() = resume()

    fun h() = setTorchOff()

    fun i() = setTorchOn()
}
