/*
 * Shows a preview of a captured check image and lets the user confirm it or retake it, returning
 * the image as an activity result either way. The activity is a passive view. onCreate unpacks the
 * image from the launching intent's nested bundle and hands it to the presenter along with the
 * activity's coroutine context. It then asks the presenter to load the preview. The presenter
 * calls back into loadPreviewImage with the file bytes, and into finishViewWithResult when a
 * button is tapped. Cancelling the shared context in onDestroy stops any preview read still in
 * flight.
 */
package com.q2.q2_mrdc_camera.checkconfirmation

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.app.AppCompatActivity
import com.q2.q2_mrdc_camera.R
import com.q2.q2_mrdc_camera.databinding.ActivityCheckConfirmationBinding
import com.q2.q2_mrdc_camera.models.CapturedCheckImage
import com.q2.q2_ui_components.theme.AppColors
import com.q2.q2_ui_components.theme.Theme
import com.q2.q2_ui_components.utils.ColorParser
import com.q2.q2_ui_components.utils.Strings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

class CheckConfirmationActivity : AppCompatActivity(), CheckConfirmationContract.View, CoroutineScope {

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling its siblings; this context is
     * passed to the presenter, so its launches run under this job, which onDestroy cancels.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default

    private lateinit var binding: ActivityCheckConfirmationBinding
    private lateinit var presenter: CheckConfirmationContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "CheckConfirmationActivity::onCreate")
        Strings.getLanguageAndApply(this)
        binding = ActivityCheckConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The image arrives only through the nested "bundle" extra that getIntent builds. A launch
        // without it gives null here, and the !! on the next line then throws inside onCreate.
        val capturedImage: CapturedCheckImage? = intent.getBundleExtra("bundle")?.getParcelable(CHECK_CONFIRMATION_IMAGE)

        // Passing this activity's coroutineContext makes the presenter's launches children of the
        // SupervisorJob that onDestroy cancels.
        presenter = CheckConfirmationPresenter(this, capturedImage!!, coroutineContext)

        themeViews()

        binding.rdccameraCheckconfirmConfirmButton.setOnClickListener(clickListener)
        binding.rdccameraCheckconfirmRetakeButton.setOnClickListener(clickListener)

        // This starts a background file read, so the preview appears later, while both buttons
        // already respond.
        presenter.onViewCreate()
        // Send accessibility focus to the confirm button
        binding.rdccameraCheckconfirmConfirmButton.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }

    override fun onDestroy() {
        // Cancelling before super.onDestroy abandons a preview read still suspended in await, so
        // it does not go on to call loadPreviewImage.
        coroutineContext.cancel()
        super.onDestroy()
    }

    /**
     * Confirm and retake both end here with RESULT_OK. The caller tells them apart only by the
     * image's userConfirmed flag.
     */
    override fun finishViewWithResult(capturedCheckImage: CapturedCheckImage) {
        val result = Intent()
        result.putExtra("com.q2.q2_mrdc_camera.activity_result_captured_image", capturedCheckImage)
        setResult(RESULT_OK, result)
        finish()
    }

    override fun loadPreviewImage(imageData: ByteArray) {
        // Decoding runs on the presenter's background thread, so only the view updates below go to
        // the UI thread.
        val bitmap: Bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.size)
        // The presenter calls this from a background thread: the views are set on the UI thread.
        runOnUiThread {
        binding.rdccameraCheckconfirmPreviewImage.setImageBitmap(bitmap)
        // Accessibility focus moves to the confirm button again once the preview is shown, as it
        // does at the end of onCreate.
        binding.rdccameraCheckconfirmConfirmButton.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        }
    }

    /**
     * One listener serves both buttons and dispatches by view id. Clicks from any other view are
     * ignored.
     */
    private val clickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.rdccamera_checkconfirm_confirm_button -> {
                presenter.onImageConfirmed()
            }
            R.id.rdccamera_checkconfirm_retake_button -> {
                presenter.onRetakeImage()
            }
        }
    }

    /**
     * The retake button gets the normal button style and the confirm button the submit style. Each
     * text color is parsed from a color string in the theme.
     */
    private fun themeViews() {
        val themeColors: AppColors = Theme.getThemeColors(this)
        Theme.themeNormalButton(this, themeColors, binding.rdccameraCheckconfirmRetakeButton)
        binding.rdccameraCheckconfirmRetakeButton.setTextColor(ColorParser.getColorFromColorString(themeColors.buttonTextColor))
        Theme.themeSubmitButton(this, themeColors, binding.rdccameraCheckconfirmConfirmButton)
        binding.rdccameraCheckconfirmConfirmButton.setTextColor(ColorParser.getColorFromColorString(themeColors.submitButtonTextColor))
    }

    companion object {
        const val TAG = "CheckConfirmation"
        /**
         * Launchers should build the intent here, because onCreate reads the image only from this
         * nested bundle under the private key below.
         */
        fun getIntent(context: Context?, capturedImage: CapturedCheckImage): Intent {
            val intent = Intent(context, CheckConfirmationActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(CHECK_CONFIRMATION_IMAGE, capturedImage)
            intent.putExtra("bundle", bundle)
            return intent
        }

        private const val CHECK_CONFIRMATION_IMAGE = "com.q2.q2_mrdc_camera.checkconfirmationactivity.check_confirmation_image"
    }

}
