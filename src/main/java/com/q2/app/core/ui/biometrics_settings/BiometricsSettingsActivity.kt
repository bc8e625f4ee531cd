/*
 * Shows a settings screen with one switch that turns biometric sign-in on or off through the
 * authentication module held in SdkModuleStore. onCreate inflates the layout, reads the "sdkUtils"
 * extra, sets up the toolbar, starts a coroutine that sets the switch from the module's current
 * state and then attaches its listener, and applies theme colors. When the module refuses an
 * update, the screen checks the state again and shows either a different-user alert or the system
 * enrollment dialog. A positive answer there launches the system enrollment screen, and coming
 * back from it without cancelling turns the switch on.
 */
package com.q2.app.core.ui.biometrics_settings

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.VectorDrawable
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.lifecycleScope
import com.q2.app.core.databinding.ActivityBiometricsSettingsBinding
import com.q2.app.q2_modules.SdkModuleStore
import com.q2.q2_ui_components.biometrics.SystemBiometricsEnrollmentDialog
import com.q2.q2_ui_components.theme.Theme
import com.q2.sdk_interfaces.SdkUtils
import com.q2.sdk_interfaces.authentication.AuthenticationModule
import com.q2.sdk_interfaces.authentication.BiometricsEnabledState
import kotlinx.coroutines.launch

class BiometricsSettingsActivity : AppCompatActivity() {
    private var _binding: ActivityBiometricsSettingsBinding? = null
    /**
     * Throws if read before onCreate assigns _binding, so every caller must run after the layout
     * is inflated.
     */
    private val binding get() = _binding!!
    private var authModule: AuthenticationModule? = null
    private lateinit var sdkUtils: SdkUtils
    /**
     * Registered as a property initializer so it exists before the activity starts, which
     * registerForActivityResult requires.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // Turn the switch on unless the enrollment screen was cancelled
        if (result.resultCode != RESULT_CANCELED) {
            // If the switch was off and its listener is attached, this change fires the listener,
            // which calls updateBiometrics(true).
            binding.biometricsSwitch.isChecked = true
            logging.Logger.log("activityResultLauncher %s", result.resultCode)
        }
    }

    /**
     * isPositive comes from the fragment result bundle of the system enrollment dialog; a negative
     * answer does nothing.
     */
    private fun handleSystemBiometricsFragResult(isPositive: Boolean) {
        if (isPositive)
            activityResultLauncher.launch(SystemBiometricsEnrollmentDialog.getBiometricEnrollIntent())
    }

    /**
     * The initial state is written before the listener is attached, so these assignments never
     * call updateBiometrics. With a null authModule the switch keeps its layout default and gets
     * no listener.
     */
    private suspend fun initBiometricsToggleSwitch() {
        authModule?.let {
            when (it.isBiometricsEnabled(this)) {
                BiometricsEnabledState.ON -> binding.biometricsSwitch.isChecked = true
                BiometricsEnabledState.OFF -> binding.biometricsSwitch.isChecked = false
                // N_A only disables the switch and leaves its checked state as inflated.
                BiometricsEnabledState.N_A -> binding.biometricsSwitch.isEnabled = false
                BiometricsEnabledState.DIFFERENT_USER_ENABLED -> binding.biometricsSwitch.isChecked = false
                BiometricsEnabledState.SYSTEM_ENROLLMENT_NEEDED -> binding.biometricsSwitch.isChecked = false
            }
            // CompoundButton fires this only when the checked value actually changes, so writing
            // back the same value is ignored.
            binding.biometricsSwitch.setOnCheckedChangeListener { _, isChecked ->
                lifecycleScope.launch {
                    if (it.updateBiometrics(isChecked, this@BiometricsSettingsActivity)) {
                        binding.biometricsSwitch.isChecked = isChecked
                    } else {
                        // When the user had just turned the switch on, this write fires the
                        // listener again with false, which calls updateBiometrics(false).
                        binding.biometricsSwitch.isChecked = false
                        // The state is queried again after the failed update to decide which
                        // dialog, if any, explains the failure.
                        if (it.isBiometricsEnabled(this@BiometricsSettingsActivity) == BiometricsEnabledState.DIFFERENT_USER_ENABLED) {
                            showDialog()
                        } else if (it.isBiometricsEnabled(this@BiometricsSettingsActivity) == BiometricsEnabledState.SYSTEM_ENROLLMENT_NEEDED) {
                            showSystemEnrollmentDialog()
                        }
                    }
                }
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.settingsToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.title = getString(com.q2.q2_ui_components.R.string._t_mob_modules_inboundsso_enrollment_header_biometrics)
    }

    private fun showDialog() {
        // Not cancelable, so the alert closes only through its OK button.
        val builder = AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle(getString(com.q2.q2_ui_components.R.string._t_mob_modules_inboundsso_different_user_alert_title))
            .setMessage(getString(com.q2.q2_ui_components.R.string._t_mob_modules_inboundsso_different_user_alert_message))
            .setPositiveButton(getString(com.q2.q2_ui_components.R.string._t_ok)) { _, _ ->
                lifecycleScope.launch {
                    // The switch takes whatever the retried update returns; a true result on an
                    // unchecked switch fires the listener and calls updateBiometrics(true) once
                    // more.
                    binding.biometricsSwitch.isChecked =
                        authModule?.updateBiometrics(true, this@BiometricsSettingsActivity)!!
                }
            }

        val dialog = builder.create()
        // The button color is set on show because AlertDialog creates its buttons only then, so
        // getButton returns null before that.
        dialog.setOnShowListener {
            val btnColor = Theme.getThemeColors(this).submitButtonColor
            val btn = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            btn.setTextColor(Color.parseColor(btnColor))
        }

        dialog.show()
    }

    private fun showSystemEnrollmentDialog() {
        SystemBiometricsEnrollmentDialog.newInstance().show(
            supportFragmentManager,
            "SystemBiometricsEnrollment"
        )

        // Keyed by the dialog's request key and tied to this activity's lifecycle; a later call
        // for the same key replaces this listener.
        supportFragmentManager.setFragmentResultListener(
            "com.q2.q2_utils.biometrics.system_enrollment_dialog",
            this
        ) { _, bundle ->
            handleSystemBiometricsFragResult(bundle.getBoolean("com.q2.q2_utils.biometrics.is_positive_btn_click"))
        }
    }

    @SuppressLint("ResourceAsColor", "UseCompatLoadingForDrawables")
    private fun themeLayout() {
        val themeColors = Theme.getThemeColors(this)

        binding.biometricsSettingsLayout.setBackgroundColor(Color.parseColor(themeColors.mobBg))
        binding.settingsToolbar.setBackgroundColor(Color.parseColor(themeColors.mobNavBarBg))
        binding.toolbarDivider.setBackgroundColor(Color.parseColor(themeColors.mobNavBarDivider))
        binding.biometricsEnrollContent.setBackgroundColor(Color.parseColor(themeColors.uuxColorBase))

        // Assumes the avatar is a layer list with a GradientDrawable at index 0 and a
        // VectorDrawable at index 1; any other layout makes these casts throw.
        val avatarDrawable = binding.avatar.drawable as LayerDrawable
        val avatarBgDrawable = avatarDrawable.getDrawable(0) as GradientDrawable
        val avatarFgDrawable = avatarDrawable.getDrawable(1) as VectorDrawable
        avatarBgDrawable.setColor(Color.parseColor(themeColors.mobAvatarBg))
        avatarFgDrawable.setTint(Color.parseColor(themeColors.mobAvatarIcon))

        val textColor = Color.parseColor(themeColors.mobColorText)
        binding.biometricsFeatureDescriptionTitle.setTextColor(textColor)
        binding.biometricsFeatureDescriptionContent.setTextColor(textColor)
        binding.biometricsEnableFeatureTitle.setTextColor(textColor)
        binding.biometricsEnableFeatureContent.setTextColor(textColor)

        binding.settingsToolbar.setTitleTextColor(textColor)
        binding.biometricsSwitch.setTextColor(textColor)

        binding.settingsToolbar.setTitleTextColor(Color.parseColor(themeColors.mobNavBarTitle))

        // The navigation icon exists only once setupToolbar has enabled the up button, so
        // themeLayout has to run after setupToolbar.
        val navigationIcon = binding.settingsToolbar.navigationIcon
        if (navigationIcon != null) {
            val navControlColor = Color.parseColor(themeColors.mobAndroidNavBarControl)
            val drawable = DrawableCompat.wrap(navigationIcon)
            DrawableCompat.setTint(drawable, navControlColor)
            binding.settingsToolbar.navigationIcon = drawable
        }

        val switchToggle =
            ContextCompat.getDrawable(this, com.q2.app.core.R.drawable.toggle_container_with_rounded_corners) as GradientDrawable
        switchToggle.setColor(Color.parseColor(themeColors.uuxColorBase))
        // Stroke width is 1 pixel, in the divider color.
        switchToggle.setStroke(1, Color.parseColor(themeColors.mobNavBarDivider))
        binding.biometricsSwitch.background = switchToggle

        // Order matters: index 0 (checked) pairs with the first color and index 1 (unchecked) with
        // the second. The thumb gets mobToggleActive when on and gray when off, and the track
        // stays gray in both states.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )
        val thumbColors = intArrayOf(
            Color.parseColor(themeColors.mobToggleActive),
            Color.parseColor(themeColors.mobColorGray11)
        )
        val trackColors = intArrayOf(
            Color.parseColor(themeColors.mobColorGray11),
            Color.parseColor(themeColors.mobColorGray11)
        )
        binding.biometricsSwitch.thumbTintList = ColorStateList(states, thumbColors)
        binding.biometricsSwitch.trackTintList = ColorStateList(states, trackColors)

        // The textSize property is in scaled pixels, so 17f follows the user's font scale.
        binding.biometricsSwitch.textSize = 17f
        binding.biometricsSwitch.typeface =
            ResourcesCompat.getFont(this, com.q2.q2_ui_components.R.font.opensans_semibold)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityBiometricsSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Throws if the launching intent lacks the "sdkUtils" extra.
        sdkUtils = intent.getParcelableExtra<SdkUtils>("sdkUtils")!!
        authModule = SdkModuleStore.authModule

        setupToolbar()

        // The state query is suspending, so it runs in lifecycleScope, which cancels it if the
        // activity is destroyed.
        lifecycleScope.launch {
            initBiometricsToggleSwitch()
        }

        themeLayout()
    }

    /**
     * The toolbar up arrow acts like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the up button's item id, handled the same way as
        // onSupportNavigateUp.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }
}
