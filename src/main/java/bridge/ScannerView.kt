package bridge

import android.content.Context
import android.util.AttributeSet
import com.journeyapps.barcodescanner.DecoratedBarcodeView

/** The camera scanner view of the scan screen's layout. */
class ScannerView(context: Context, attrs: AttributeSet?) : DecoratedBarcodeView(context, attrs)
