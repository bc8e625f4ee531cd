/*
 * Hosts the Zelle SDK screen started by EntryPoint. onCreate inflates the layout and colors the
 * status bar from the app theme. initData then reads the JSON extra stored under EntryPoint.DATA,
 * parses it into a DataModel and trims the URL. initZelle builds a BridgeConfig from that model
 * and places the SDK's BridgeView into the layout container. Any exception thrown during parsing
 * or setup closes the activity.
 */
package com.q2.app.modules.pridalia_zelle_sdk

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeController
import com.pridalia.dps.mobile.sdk.bridge.view.BridgeView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.q2.app.modules.pridalia_zelle_sdk.databinding.ActivityPridaliaZelleSdkactivityBinding
import com.q2.q2_ui_components.theme.AppColors
import com.q2.q2_ui_components.theme.Theme
import com.pridalia.dps.mobile.sdk.bridge.BridgeConfig

class PridaliaZelleSDKActivity : AppCompatActivity() {

    /**
     * Raw extra text, read and used only inside initData.
     */
    private var dataString: String? = null
    private lateinit var binding: ActivityPridaliaZelleSdkactivityBinding

    private fun initData() {
        try {
            val gson = Gson()
            dataString = intent.getStringExtra(EntryPoint.DATA)

            // The content is parsed in two passes because its data.data field is itself a JSON
            // string. A missing extra yields null here, which throws on assignment and is caught
            // below.
            val dataModelHolder: PridaliaSDKModel = gson.fromJson(
                dataString,
                object : TypeToken<PridaliaSDKModel>() {}.type
            )
            val dataModel: DataModel = gson.fromJson(dataModelHolder.data.data, DataModel::class.java)

            // Drop a trailing "?" from the service URL
            val urlLastString = dataModel.URL.substring(dataModel.URL.length - 1, dataModel.URL.length)
            if (urlLastString == "?") {
                dataModel.URL = dataModel.URL.substring(0, dataModel.URL.length-1)
            }

            initZelle(dataModel)
        } catch (e: Exception) {
           e.printStackTrace()
           finish()
        }
    }

    private fun initZelle(dataModel: DataModel) {
        val promptTitle = getString(R.string.pridalia_zelle_sdk_pd_title_contacts)
        val promptMessage = getString(R.string.pridalia_zelle_sdk_pd_message_contacts)
        val contactsDialog = mapOf("title" to promptTitle, "message" to promptMessage)

        val promptTitleCamera = getString(R.string.pridalia_zelle_sdk_pd_title_camera)
        val promptMessageCamera = getString(R.string.pridalia_zelle_sdk_pd_message_camera)
        val cameraDialog = mapOf("title" to promptTitleCamera, "message" to promptMessageCamera)

        val promptTitlePhotos = getString(R.string.pridalia_zelle_sdk_pd_title_photos)
        val promptMessagePhotos = getString(R.string.pridalia_zelle_sdk_pd_message_photos)
        val photosDialog = mapOf("title" to promptTitlePhotos, "message" to promptMessagePhotos)

        // Permission prompt texts for contacts, camera and photos go to the SDK as brandValues.
        // Each is a title/message map under the keys pd_contact, pd_camera and pd_gallery.
        val map = mapOf("pd_contact" to contactsDialog, "pd_camera" to cameraDialog, "pd_gallery" to photosDialog)

        val bridgeConfiguration = BridgeConfig(
            serviceUrl = dataModel.URL,
            instId = dataModel.instID,
            product = dataModel.product,
            acceptLanguageHeader = dataModel.token,
            brandValues = map
        )

        // The lazy is forced right away by controller.value below, so BridgeController is built
        // only after bridgeConfiguration.k(true) has run.
        val controller: Lazy<BridgeController> = lazy { BridgeController(this, bridgeConfiguration) }

        bridgeConfiguration.k(true)
        val bridgeView: BridgeView = controller.value.createBridgeView()
        // BridgeView is a fragment. replace swaps out whatever fragment is already in the
        // pridalia_sdk_webview container instead of stacking another on top. commit applies the
        // change asynchronously.
        val trans = supportFragmentManager.beginTransaction()
        trans.replace(R.id.pridalia_sdk_webview, bridgeView)
        trans.commit()
    }

    /**
     * Sets the status bar to the theme's header color. Example: white on white has a contrast of
     * 1.0, which is below 1.5, so the light-status-bar flag gives dark text; white on black has a
     * contrast of 21, so the text stays light. parseColor throws IllegalArgumentException for an
     * unparseable color string.
     */
    private fun themeStatusBar(colors: AppColors) {
        //Calculate the contrast between white status bar text and the status background
        val contrast = androidx.core.graphics.ColorUtils.calculateContrast(
            Color.WHITE,
            Color.parseColor(colors.headerBackgroundColor)
        )

        window.statusBarColor = Color.parseColor(colors.headerBackgroundColor)
        if (contrast > 1.5) {
            //if contrast is sufficient, keep text color light
            window.decorView.systemUiVisibility = 0
        } else {
            //if contrast is not sufficient, make text color dark
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPridaliaZelleSdkactivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // WebView.resumeTimers acts process-wide, so it restarts timers in every WebView, not only
        // this one.
        binding.pridaliaSdkWebview.resumeTimers()

        val themeColors: AppColors = Theme.getThemeColors(this)
        themeStatusBar(themeColors)

        // This runs after setContentView because initZelle refers to R.id.pridalia_sdk_webview in
        // the inflated layout.
        initData()
    }

}
