package bridge

// The QR scanner (zxing-android-embedded and ZXing) under the names the payments SDK uses.
typealias FormatDecoderFactory = com.journeyapps.barcodescanner.DefaultDecoderFactory
typealias ScanFormat = com.google.zxing.BarcodeFormat
typealias ScanResult = com.journeyapps.barcodescanner.BarcodeResult

/** Receives what the scanner decodes. */
interface ScanCallback {
    fun onResult(result: ScanResult)

    fun onPossibleResults(possibleResults: List<ScanResult>)
}
