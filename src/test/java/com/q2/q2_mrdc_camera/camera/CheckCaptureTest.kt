/*
 * Runs the check capture screens under Robolectric. RDCCameraActivity starts with a
 * required-capture extra and is fed JPEG frames through its capture callback. Each frame opens
 * CheckConfirmationActivity, and that screen's confirm or retake answer is routed back to the
 * camera screen. Outcomes are read through RDCContract.parseResult, and one test follows a web
 * route in MainActivity all the way to the RDCCheckImagesReceivedEvent on ObserverBus. Saving and
 * starting screens finish asynchronously, so the helpers idle the main looper and poll.
 */
package com.q2.q2_mrdc_camera.camera

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Looper
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import com.q2.app.DeviceHost
import com.q2.app.core.events.ObserverBus
import com.q2.app.core.events.mrdc.RDCCheckImagesReceivedEvent
import com.q2.app.core.mrdc.RDCContract
import com.q2.app.core.online.WebFragment
import com.q2.app.core.online.WebUiClient
import com.q2.app.core.ui.MainActivity
import com.q2.module_interfaces.LegacyCameraModule
import com.q2.q2_mrdc_camera.R
import com.q2.q2_mrdc_camera.checkconfirmation.CheckConfirmationActivity
import com.q2.sdk_interfaces.rdc.RDCImageResult
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.lang.reflect.Proxy
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
class CheckCaptureTest {
    /**
     * Tests append front_capture, back_capture or front_and_back_capture to this prefix to form
     * the requirement extra.
     */
    private val prefix = "com.q2.module_interfaces.rdccamera.requiredcheckcapture."

    /** A JPEG frame as CameraX would hand it to the capture callback. */
    private fun frame(): Pair<ImageProxy, ByteArray> {
        // A real 8×4 bitmap compressed at quality 90 gives valid JPEG bytes that the confirmation
        // screen can decode and show.
        val bytes = ByteArrayOutputStream().also {
            Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        // Dynamic proxies implement only what the capture path reads: the plane returns the bytes
        // as its buffer, and the image returns that one plane. Any other method called on either
        // proxy gets null.
        val plane = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ImageProxy.PlaneProxy::class.java)) { _, m, _ ->
            if (m.name == "getBuffer") ByteBuffer.wrap(bytes) else null
        } as ImageProxy.PlaneProxy
        val image = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ImageProxy::class.java)) { _, m, _ ->
            if (m.name == "getPlanes") arrayOf(plane) else null
        } as ImageProxy
        // The bytes are returned as well, so callers can compare them with the file that was
        // saved.
        return image to bytes
    }

    /**
     * Polls up to 200 times. Each round idles the main looper, checks the condition, and sleeps 10
     * ms on a miss, which gives background work about two seconds. The first non-null value is
     * returned; otherwise the test fails with "timed out".
     */
    private fun <T> waitFor(what: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun openCamera(requirement: String, cameraAllowed: Boolean = true): RDCCameraActivity {
        // Granting CAMERA before the build means the screen never has to ask. With cameraAllowed
        // false it must ask, and answerCameraRequest handles that request.
        if (cameraAllowed) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // setup() drives the screen through create, start and resume before it is returned.
        return Robolectric.buildActivity(RDCCameraActivity::class.java, Intent().putExtra(RDCCameraActivity.EXTRA_REQUIRED_CHECK_CAPTURE, prefix + requirement)).setup().get()
    }

    /** Hands the camera screen a frame and answers its confirmation screen; returns the shown image's file bytes. */
    private fun captureAndAnswer(camera: RDCCameraActivity, confirm: Boolean): File {
        val (image, bytes) = frame()
        // The frame goes straight to the callback, as a finished capture would deliver it.
        camera.captureCallback.onCaptureSuccess(image)
        // The confirmation screen is started only after the frame is handled off the main thread,
        // so the helper polls for that start.
        val confirmIntent = waitFor { shadowOf(camera).nextStartedActivityForResult }
        val confirmation = Robolectric.buildActivity(CheckConfirmationActivity::class.java, confirmIntent.intent).setup().get()
        // Waits until the preview has a drawable, meaning the saved file was decoded, before
        // pressing a button.
        waitFor { confirmation.requireViewById<android.widget.ImageView>(R.id.rdccamera_checkconfirm_preview_image).drawable }
        confirmation.requireViewById<android.view.View>(
            if (confirm) R.id.rdccamera_checkconfirm_confirm_button else R.id.rdccamera_checkconfirm_retake_button
        ).performClick()
        // Confirm and retake both return the CapturedCheckImage under this extra, so the file is
        // checked in both cases.
        val answer = shadowOf(confirmation).resultIntent
        val shown = answer.getParcelableExtra<com.q2.q2_mrdc_camera.models.CapturedCheckImage>(
            "com.q2.q2_mrdc_camera.activity_result_captured_image"
        )!!.imageBytesFile
        // The file must hold exactly the frame's JPEG bytes, so the bytes are written as received
        // and not re-encoded.
        assertArrayEquals(bytes, shown.readBytes())
        // The answer reaches the camera screen with RESULT_OK for either button. Idling afterwards
        // lets the screen's handling finish before the file is returned.
        shadowOf(camera).receiveResult(confirmIntent.intent, Activity.RESULT_OK, answer)
        shadowOf(Looper.getMainLooper()).idle()
        return shown
    }

    /** Answers the screen's request for the camera as the user would. */
    private fun answerCameraRequest(camera: RDCCameraActivity, granted: Boolean) {
        shadowOf(Looper.getMainLooper()).idle()
        // The screen's request must appear as the platform permission-request intent and ask for
        // CAMERA alone.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(camera).nextStartedActivityForResult.intent.action)
        val request = shadowOf(camera).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), request.requestedPermissions)
        // The grant is recorded before the callback, so any check the screen makes while handling
        // the result sees the permission.
        if (granted) shadowOf(camera.application).grantPermissions(Manifest.permission.CAMERA)
        // Answers with the request's own code and permissions, as the system would.
        camera.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun result(camera: RDCCameraActivity): RDCImageResult {
        // A result can only be read once the screen has called finish, so this fails early if it
        // is still running.
        assertTrue(camera.isFinishing)
        return RDCContract().parseResult(shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
    }

    /**
     * Subscriber for ObserverBus that keeps the last check-images event it received.
     */
    class Received {
        var event: RDCCheckImagesReceivedEvent? = null

        @Subscribe
        fun onImages(event: RDCCheckImagesReceivedEvent) {
            this.event = event
        }
    }

    @Test
    fun thePagesDepositRouteOpensTheCameraAndReachesTheBusWithBothSides() {
        DeviceHost.install()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val webView = WebFragment.mWebView
        // Loads nomodule and then mrdc. Across the two routes exactly one start-for-result is
        // expected, and it must be the camera screen.
        for (route in listOf("nomodule", "mrdc")) {
            // The shadow records the URL as the WebView's current entry, and onPageFinished is
            // called directly on the app's WebUiClient, as a finished page load would call it.
            shadowOf(webView).pushEntryToHistory("http://127.0.0.1:8089/uux.aspx#/$route")
            (shadowOf(webView).webViewClient as WebUiClient).onPageFinished(webView, "http://127.0.0.1:8089/uux.aspx#/$route")
            shadowOf(Looper.getMainLooper()).idle()
        }
        val cameraStart = shadowOf(main).nextStartedActivityForResult
        assertEquals(RDCCameraActivity::class.java.name, cameraStart.intent.component!!.className)
        assertNull(shadowOf(main).nextStartedActivityForResult)
        // The camera screen is built from the intent that MainActivity issued, so it carries the
        // requirement that the route set.
        val camera = Robolectric.buildActivity(RDCCameraActivity::class.java, cameraStart.intent).setup().get()
        answerCameraRequest(camera, granted = true)

        val front = captureAndAnswer(camera, confirm = true)
        // The camera keeps running after the front side, because this route needs both sides.
        assertFalse(camera.isFinishing)
        val back = captureAndAnswer(camera, confirm = true)

        val received = Received()
        // The subscriber is registered before the result is delivered, so the event posted while
        // MainActivity handles it is caught.
        ObserverBus.getInstance().registerToDefault(received)
        shadowOf(main).receiveResult(cameraStart.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        // The bus carries a LegacyCameraResult whose front and back files must be the ones shown
        // for confirmation, with no error.
        val images = received.event!!.result as LegacyCameraModule.LegacyCameraResult
        assertEquals(front, images.frontImage)
        assertEquals(back, images.backImage)
        assertNull(images.error)
    }

    @Test
    fun frontOnlyAndBackOnlyFinishWithTheirSide() {
        val frontCamera = openCamera("front_capture")
        val front = captureAndAnswer(frontCamera, confirm = true)
        // Front-only finishes after one confirmed capture with back null; back-only finishes the
        // same way with front null.
        assertEquals(RDCImageResult.Success(front, null), result(frontCamera))

        val backCamera = openCamera("back_capture")
        // The back-only screen titles itself with the back-side string from the start.
        assertEquals(backCamera.getString(R.string.rdccamera_capture_back),
            backCamera.requireViewById<android.widget.TextView>(R.id.rdccamera_side_title).text)
        val back = captureAndAnswer(backCamera, confirm = true)
        assertEquals(RDCImageResult.Success(null, back), result(backCamera))
    }

    @Test
    fun retakeDiscardsTheImageAndKeepsCapturing() {
        val camera = openCamera("front_capture")
        val discarded = captureAndAnswer(camera, confirm = false)
        // Retake deletes the shown file, and possibly not on the main thread, so the test waits
        // until the file is gone.
        waitFor { if (discarded.exists()) null else true }
        assertFalse(camera.isFinishing)
        val kept = captureAndAnswer(camera, confirm = true)
        assertEquals(RDCImageResult.Success(kept, null), result(camera))
    }

    @Test
    fun refusedCameraEndsTheCaptureWithAnError() {
        val camera = openCamera("front_capture", cameraAllowed = false)
        answerCameraRequest(camera, granted = false)
        // A refused camera finishes the screen with an Error result rather than leaving it open.
        assertTrue(result(camera) is RDCImageResult.Error)
    }

    @Test
    fun captureErrorFinishesWithTheErrorText() {
        val camera = openCamera("front_and_back_capture")
        // ERROR_CAMERA_CLOSED is passed straight to the callback's onError, as a failed capture
        // would report it.
        camera.captureCallback.onError(ImageCaptureException(ImageCapture.ERROR_CAMERA_CLOSED, "closed", null))
        val error = result(camera) as RDCImageResult.Error
        // The message joins the generic unexpected-error string, ": ", and the camera-closed
        // string, in that order.
        assertEquals(
            camera.getString(R.string._t_mob_error_unexpected_error) + ": " + camera.getString(R.string._t_mob_rdc_error_camera_closed),
            error.exception?.message
        )
    }
}
