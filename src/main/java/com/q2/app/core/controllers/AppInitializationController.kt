/*
 * Runs app component setup on a background dispatcher and records when it has finished. The theme
 * repository is initialized in a child coroutine, which is joined before completion is logged. The
 * finished flag is set only after that join, and isInitializationFinished reads the same flag.
 */
package com.q2.app.core.controllers

import android.content.Context
import com.q2.app.core.modules.DefaultThemeProviderImpl
import com.q2.q2_ui_components_v2.theme.ThemeRepository
import com.q2.q2_ui_components_v2.theme.ThemeProvider
import logging.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppInitializationController(
    private val appTheme: ThemeRepository,
    private val themeProvider: ThemeProvider = DefaultThemeProviderImpl(),
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) {

    val isInitializationFinished: Boolean
        get() = initializationFinished

    suspend fun initializeComponents(context: Context) = withContext(defaultDispatcher) {
        Logger.tag("AppInitController").log("Initializing app components")

        // Components are initialized in parallel and all of them are awaited before initialization is finished
        launch {
            appTheme.initialize(context, themeProvider)
        }.let { joinAll(it) }

        Logger.tag("AppInitController").log("Init complete")
        initializationFinished = true
    }

    companion object {
        /**
         * The flag lives in the companion object, so it is shared by every instance. Once one
         * instance finishes, all instances report true, and nothing here sets it back to false.
         */
        private var initializationFinished: Boolean = false
    }

}
