/*
 * Robolectric tests of ScanQRActivity's two exits. A decoded barcode handed to its callback
 * finishes it with RESULT_OK and the text under the result extra that the bridge reads. The cancel
 * button finishes it with RESULT_CANCELED.
 */
package com.pridalia.dps.mobile.sdk

import android.app.Activity
import app.bridge.StringDecoder
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.pridalia.dps.mobile.sdk.activity.ScanQRActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScanQRActivityTest {

    @Test
    fun aDecodedCodeIsReturnedToTheCaller() {
        val activity = Robolectric.buildActivity(ScanQRActivity::class.java).setup().get()

        // the camera is the host's part: it hands the scanner a decoded result
        activity.barcodeCallback.barcodeResult(BarcodeResult(Result("PAY:alice@example.com", null, null, BarcodeFormat.QR_CODE), null))

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("PAY:alice@example.com", shadowOf(activity).resultIntent.getStringExtra(StringDecoder.decode(2, "")))
    }

    @Test
    fun cancelReturnsNoCode() {
        val activity = Robolectric.buildActivity(ScanQRActivity::class.java).setup().get()

        // Cancel sets only the result code, and no code text.
        activity.binding.btnCancel.performClick()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
