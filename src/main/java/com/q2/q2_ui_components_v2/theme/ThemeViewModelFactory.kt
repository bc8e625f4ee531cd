/*
 * Lets viewModel() build a ThemeViewModel bound to the given repository, whatever model class is
 * requested.
 */
package com.q2.q2_ui_components_v2.theme

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.q2.q2_ui_components_v2.theme.repository.ThemeRepositoryImpl

class ThemeViewModelFactory(private val themeRepo: ThemeRepositoryImpl): ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ThemeViewModel(themeRepo) as T
    }
}
