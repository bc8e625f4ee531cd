package com.q2.q2_ui_components.utils

import android.app.Activity
import android.content.res.Configuration
import java.util.Locale

/** The language of the app's texts. */
object Strings {
    /** Applies the current language (the default locale) to the activity's resources. */
    @Suppress("DEPRECATION")
    fun getLanguageAndApply(activity: Activity) {
        val locale = Locale.getDefault()
        val resources = activity.resources
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
