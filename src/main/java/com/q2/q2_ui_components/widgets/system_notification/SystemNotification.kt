package com.q2.q2_ui_components.widgets.system_notification

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bugsnag.android.Bugsnag
import com.q2.q2_ui_components.R
import com.q2.q2_ui_components.databinding.SystemNotificationBinding
import com.q2.q2_ui_components.theme.AppColors
import com.q2.q2_ui_components.theme.Theme
import logging.Logger
import java.lang.ref.WeakReference
import androidx.core.content.ContextCompat

/**
 * SystemNotification is a custom view that inflates the system notification layout. Its attributes come from
 * default values or from its declaration in XML. SystemNotification uses the AppColors object to assign the
 * background and text colors of the views that are visible to the user.
 */
class SystemNotification @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * The layout is inflated and attached to this view before the properties below read from the
     * binding, so its children already exist when they are accessed.
     */
    val binding = SystemNotificationBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Colors are read once at construction. showAppRate re-applies this stored value, so a theme
     * change after creation is not picked up.
     */
    private var appColors: AppColors = Theme.getThemeColors(context)
    val systemNotificationClose = binding.systemNotificationClose;
    private fun updateTheme(appColors: AppColors, context: Context) {
        this.appColors = appColors

        // Update the system_notification_border_rounded element background color according to the active theme
        val systemNotificationBorderRounded =
            ContextCompat.getDrawable(context, R.drawable.system_notification_border_rounded)
                as GradientDrawable? // cast as GradientDrawable to get/set the color

        systemNotificationBorderRounded?.setColor(
            getColorFromColorString(appColors.quicktipBackgroundColor)
        )

        // A null drawable lookup clears the frame background. A drawable that is not a
        // GradientDrawable makes the cast throw.
        binding.systemNotificationFrameLayout.background = systemNotificationBorderRounded

        // Update the system_notification_close image icon color according to the active theme
        binding.systemNotificationClose.setColorFilter(getColorFromColorString(appColors.quicktipTextColor))

        // Update the system_notification_rate_element text color according to the active theme.
        binding.systemNotificationRateElement.setTextColor(getColorFromColorString(appColors.quicktipTextColor))
    }

    /**
     * Shows a notification asking for the user's rating of the experience.
     *
     * @param text Text that prompts the end user to review this app.
     */
    fun showAppRate(text: String) {
        // The theme is applied on every call before the text is set.
        updateTheme(appColors = this.appColors, this.context)
        binding.systemNotificationRateElement.text = text
    }

    companion object {
        private const val TAG = "SystemNotification"

        /**
         * This is Volatile so a thread that passes the unlocked null check sees a fully published
         * instance. Held weakly, so the instance does not keep its activity and view hierarchy alive.
         */
        @Volatile private var instance: WeakReference<SystemNotification>? = null

        /**
         * Returns a single instance of SystemNotification, creating it on the first call
         * with double-checked locking.
         *
         * @param context A context object for system resources and layout inflation.
         * @param attrs Attributes used when the instance is created.
         */

        fun getInstance(context: Context, attrs: AttributeSet? = null) = instance?.get()
            ?: synchronized(this) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two views. While the instance lives, the first caller's context and attrs
                // are kept, and later arguments are ignored.
                instance?.get()
                    ?: SystemNotification(context, attrs).also { instance = WeakReference(it) }
            }


        /**
         * Returns a color Int from given color string.
         *
         * @param color String representing a color, e.g. #F9FAFB.
         */
        fun getColorFromColorString(color: String): Int {
            // An unparseable string is logged, reported and replaced by white instead of throwing.
            // For example, "F9FAFB" without the leading '#' falls back to white.
            return try {
                Color.parseColor(color)
            } catch (e: Exception) {
                Logger.tag(TAG).error("Exception trying to getColorFromColorString with String: $color\n\t:Exception: ${e.message}")
                Bugsnag.notify(e)
                Color.parseColor("#FFFFFF") // pick white as fallback
            }
        }
    }
}
