/*
 * Runs the check capture screen. It asks for the camera permission, binds a CameraX preview and
 * capture use case to the back camera, and hands each captured frame, capture failure and button
 * press to RDCCameraPresenter. The presenter answers through the View methods, and those that
 * touch views or launch screens post to the main thread with runOnUiThread. Each frame is
 * confirmed on CheckConfirmationActivity, and that answer goes back to the presenter with the
 * requirement read from the starting intent. The screen ends by returning the files and any error
 * as extras with RESULT_OK.
 */
package com.q2.q2_mrdc_camera.camera

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.q2.module_interfaces.RdcCameraResult
import com.q2.q2_mrdc_camera.R
import com.q2.q2_mrdc_camera.checkconfirmation.CheckConfirmationActivity
import com.q2.q2_mrdc_camera.models.CapturedCheckImage
import com.q2.q2_mrdc_camera.storage.ConfirmedCheckImages
import logging.Logger
import kotlinx.coroutines.Dispatchers
import java.io.File

/**
 * The check capture screen: a CameraX preview and capture, each frame confirmed on
 * CheckConfirmationActivity. Its result carries the confirmed files, or the error, under the
 * "com.q2.module_interface.rdccamera.intentresultkeys.*" extras that RDCContract reads.
 */
class RDCCameraActivity : AppCompatActivity(), RDCCameraContract.View {
    private lateinit var presenter: RDCCameraContract.Presenter
    private lateinit var confirmLauncher: ActivityResultLauncher<Intent>
    /**
     * This is built once and kept across rebinds, so the capture button always uses the same use
     * case that bindCamera attaches to each new binding.
     */
    private val imageCapture = ImageCapture.Builder().build()
    private var requirement: String? = null
    /**
     * The screen starts on the front side. showCaptureBackImageView sets this to false, and
     * nothing in this class sets it back.
     */
    private var capturingFront = true

    /** The camera is bound once the user allows it; refused, the capture ends with an error. */
    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) bindCamera() else presenter.onExceptionCaught(SecurityException("Camera permission refused"))
    }

    /** What CameraX calls with each captured frame. */
    val captureCallback = object : ImageCapture.OnImageCapturedCallback() {
        // Both run on the main executor given to takePicture. The ImageProxy is passed on
        // unclosed, so closing it is left to the presenter.
        override fun onCaptureSuccess(image: ImageProxy) = presenter.onCheckImageCaptured(image)
        override fun onError(exception: ImageCaptureException) = presenter.onImageCaptureFailed(exception)
    }

    /**
     * Each read creates the "rdc" folder under the app's private files if it is missing, so
     * createOutputImageFile has a folder to write into.
     */
    override val rdcDir: File
        get() = File(filesDir, "rdc").apply { mkdirs() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rdc_camera)
        // This is null when the starter left out the extra, and the null is passed to the
        // presenter as it is.
        requirement = intent.getStringExtra(EXTRA_REQUIRED_CHECK_CAPTURE)
        // Work the presenter launches in the lifecycle coroutine context is cancelled when the
        // activity is destroyed. Dispatchers.Default is for its background work.
        presenter = RDCCameraPresenter(this, ConfirmedCheckImages, lifecycleScope.coroutineContext, Dispatchers.Default)
        // When the confirmation screen returns no data, the presenter receives a null image
        // together with the requirement.
        confirmLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            presenter.onCheckConfirmationResult(
                result.data?.getParcelableExtra("com.q2.q2_mrdc_camera.activity_result_captured_image"), requirement
            )
        }
        requireViewById<Button>(R.id.rdccamera_capture_button).setOnClickListener {
            // Frames are captured into memory, not to a file, and are delivered to captureCallback
            // on the main thread.
            imageCapture.takePicture(ContextCompat.getMainExecutor(this), captureCallback)
        }
        requireViewById<Button>(R.id.rdccamera_help_button).setOnClickListener { presenter.onHelpButtonClicked() }
        requireViewById<Button>(R.id.rdccamera_cancel_button).setOnClickListener { presenter.onModuleCanceled() }
        presenter.onViewCreate(requirement)
        // The camera is bound only from the permission callback. The presenter has therefore
        // already seen the requirement before any binding happens.
        cameraPermission.launch(Manifest.permission.CAMERA)
    }

    override fun onDestroy() {
        // isFinishing is false on a configuration change, so a rotation does not end the
        // presenter's session; only a real exit does.
        if (isFinishing) presenter.onActivityFinish()
        super.onDestroy()
    }

    private fun bindCamera() {
        val noCamera = { e: Exception -> logError("No camera to bind", e, methodInstance = "RDCCameraActivity::bindCamera") }
        // ProcessCameraProvider.getInstance can throw IllegalStateException. If it does, the error
        // is only logged and the screen stays without a preview.
        val providerFuture = try {
            ProcessCameraProvider.getInstance(this)
        } catch (e: IllegalStateException) {
            return noCamera(e)
        }
        // The provider can be used only after its future completes. The listener runs on the main
        // thread, where binding is done.
        providerFuture.addListener({
            try {
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(requireViewById<PreviewView>(R.id.rdccamera_preview).surfaceProvider)
                providerFuture.get().run {
                    // Unbinding first means a second call through resetCamera does not fail on use
                    // cases that are still bound.
                    unbindAll()
                    bindToLifecycle(this@RDCCameraActivity, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture)
                }
            } catch (e: Exception) {
                noCamera(e)
            }
        }, ContextCompat.getMainExecutor(this))
    }

    override fun showCaptureBackImageView() {
        // This is posted to the main thread because it changes a view, so capturingFront also
        // changes on that thread.
        runOnUiThread {
            capturingFront = false
            requireViewById<TextView>(R.id.rdccamera_side_title).setText(R.string.rdccamera_capture_back)
        }
    }

    override fun showConfirmImageView(image: CapturedCheckImage) {
        runOnUiThread { confirmLauncher.launch(CheckConfirmationActivity.getIntent(this, image)) }
    }

    override fun showHelpScreenForPhone() = showHelp(R.string.rdccamera_help_phone)

    override fun showHelpScreenForTablet() = showHelp(R.string.rdccamera_help_tablet)

    private fun showHelp(text: Int) {
        AlertDialog.Builder(this).setMessage(text).setPositiveButton(android.R.string.ok, null).show()
    }

    override fun isCapturingFrontImage(): Boolean = capturingFront

    /**
     * 600dp is the usual smallest width for tablets. For example, a 411dp phone gives false and an
     * 800dp tablet gives true.
     */
    override fun isTabletDevice(): Boolean = resources.configuration.smallestScreenWidthDp >= 600

    /**
     * Each call creates a new empty file in rdcDir with a unique name between the "check_" prefix
     * and the ".jpg" suffix.
     */
    override fun createOutputImageFile(): File = File.createTempFile("check_", ".jpg", rdcDir)

    override fun getStringResource(stringId: Int): String = getString(stringId)

    override fun resetCamera() = bindCamera()

    override fun finishCheckCapture(
        frontCheckImageFile: File?,
        backCheckImageFile: File?,
        resultError: RdcCameraResult.ErrorInfo?
    ) {
        // The result code is RESULT_OK even on error. A caller spots an error by the title and
        // message extras, which are added only when resultError is non-null. Null files go in as
        // null extras.
        val result = Intent()
            .putExtra("com.q2.module_interface.rdccamera.intentresultkeys.image_result_front", frontCheckImageFile)
            .putExtra("com.q2.module_interface.rdccamera.intentresultkeys.image_result_back", backCheckImageFile)
        resultError?.let {
            result.putExtra("com.q2.module_interface.rdccamera.intentresultkeys.image_result_error_title", it.title)
            result.putExtra("com.q2.module_interface.rdccamera.intentresultkeys.image_result_error_message", it.message)
        }
        setResult(RESULT_OK, result)
        // The presenter is told before finish, while the activity is still alive.
        presenter.onModuleClosing()
        finish()
    }

    override fun logError(message: String?, throwable: Throwable?, errorCode: Int?, methodInstance: String?) {
        // With no throwable, a new Exception carrying the message is logged, so the logger still
        // gets a stack trace. The text reads "methodInstance (errorCode): message".
        Logger.error(throwable ?: Exception(message), "$methodInstance ($errorCode): $message")
    }

    companion object {
        const val EXTRA_REQUIRED_CHECK_CAPTURE = "com.q2.module_interfaces.rdccamera.requiredcheckcapture"
    }
}
