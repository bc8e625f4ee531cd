package app.bridge

// ZXing's decoding classes under the names ImageLoadTask uses.
typealias PixelSource = com.google.zxing.RGBLuminanceSource
typealias PixelBinarizer = com.google.zxing.common.HybridBinarizer
typealias BinaryImage = com.google.zxing.BinaryBitmap
typealias CodeReader = com.google.zxing.MultiFormatReader
