package com.q2.app.core

import android.app.Application
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Configuration
import com.bugsnag.android.EndpointConfiguration
import com.q2.app.core.mrdc.MrdcValidator
import com.q2.app.core.utils.Settings
import com.q2.app.q2_modules.AppSdkUtils
import com.q2.app.q2_modules.SdkModuleStore
import com.q2.q2_ui_components.utils.Errors
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException

/**
 * Start-up of the app's process: the error reporter (Bugsnag, with the "bugsnag" settings) and the
 * default event bus that ObserverBus posts on, with the subscriber index of EventBusIndex and
 * MrdcValidator on it, the error-message catalogue (Errors) and the modules of the settings
 * (SdkModuleStore, MobModuleStore).
 */
open class CoreApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        startErrorReporter()
        installEventBus()
        MrdcValidator.register()
        Errors.initialize(assets)
        SdkModuleStore.initialize(AppSdkUtils.Factory(this), Settings.getInstance().getAllSettings(this))
    }

    private fun startErrorReporter() {
        if (Bugsnag.isStarted()) return
        val settings = Settings.getInstance().getAllSettings(this).optJSONObject("bugsnag") ?: return
        val config = Configuration(settings.getString("apiKey"))
        config.endpoints = EndpointConfiguration(settings.getString("notifyEndpoint"), settings.getString("sessionsEndpoint"))
        config.releaseStage = settings.optString("releaseStage", "production")
        config.appVersion = Settings.getInstance().getSetting(this, "versionName")
        Bugsnag.start(this, config)
    }

    private fun installEventBus() {
        try {
            EventBus.builder().addIndex(EventBusIndex()).installDefaultEventBus()
        } catch (e: EventBusException) {
            // a default bus exists already: this process had an Application before (as under tests)
        }
    }
}
