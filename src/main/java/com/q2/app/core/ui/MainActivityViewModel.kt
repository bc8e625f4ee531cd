/*
 * Lets MainActivity start component initialization in a coroutine tied to the ViewModel's
 * lifetime, then ask the controller whether it has finished. The nested factory supplies that
 * controller, built from a ThemeRepository.
 */
package com.q2.app.core.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.q2.app.core.controllers.AppInitializationController
import com.q2.q2_ui_components_v2.theme.ThemeRepository
import kotlinx.coroutines.launch

/**
 * ViewModel for MainActivity to handle app initialization
 */
class MainActivityViewModel(
    private val appInitializationController: AppInitializationController
) : ViewModel() {

    /**
     * Initialize all app components
     */
    fun initializeAppComponents(context: Context) {
        // This returns before initialization completes, so callers poll isInitializationFinished.
        // The coroutine is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            appInitializationController.initializeComponents(context)
        }
    }

    /**
     * Check if initialization is finished
     */
    fun isInitializationFinished(): Boolean {
        return appInitializationController.isInitializationFinished
    }

    /**
     * Factory for creating MainActivityViewModel with dependencies
     */
    class MainActivityViewModelFactory(
        private val themeRepository: ThemeRepository
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so each call builds a new MainActivityViewModel with its own
            // controller. The cast holds only when that class is the one requested.
            return MainActivityViewModel(
                AppInitializationController(themeRepository)
            ) as T
        }
    }
}
