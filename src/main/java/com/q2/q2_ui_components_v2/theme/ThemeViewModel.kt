/*
 * Holds the theme as three StateFlows that Q2Theme collects: a color scheme built from four color
 * groups, the dimensions, and theme data carrying the file map. Each flow starts from the
 * repository's current theme. The model then registers itself as a listener, and every
 * onThemeUpdated call rebuilds all three from the new JSON.
 */
package com.q2.q2_ui_components_v2.theme

import androidx.lifecycle.ViewModel
import com.q2.q2_ui_components_v2.theme.repository.ThemeRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject
import colorscheme.ColorScheme
import theme.ColorTokens
import theme.StoplightColors
import theme.ThemeColors
import theme.UuxColors
import dimensions.Dimensions

class ThemeViewModel(themeRepo: ThemeRepositoryImpl) : ViewModel(), ThemeListener {
    private var colorSchemeState = MutableStateFlow(ColorScheme(
        ThemeColors(themeRepo.themeOrNull),
        UuxColors(themeRepo.themeOrNull),
        ColorTokens(themeRepo.themeOrNull),
        StoplightColors(themeRepo.themeOrNull)
    ))
    val colorScheme: StateFlow<ColorScheme> = colorSchemeState

    private var dimensionsState = MutableStateFlow(Dimensions(themeRepo.themeOrNull))
    val dimensions: StateFlow<Dimensions> = dimensionsState

    private var themeDataState = MutableStateFlow(
        ThemeData(themeRepo.themeOrNull, themeRepo.getFilemap())
    )
    val themeData: StateFlow<ThemeData> = themeDataState

    init {
        // Property initializers run before this block, so a callback made during addObserver finds
        // all three flows already initialized.
        themeRepo.addObserver(this)
    }

    override fun onThemeUpdated(theme: JSONObject, filemap: JSONObject) {
        colorSchemeState.value = ColorScheme(
            ThemeColors(theme),
            UuxColors(theme),
            ColorTokens(theme),
            StoplightColors(theme)
        )
        dimensionsState.value = Dimensions(theme)
        themeDataState.value = ThemeData(theme, filemap)
    }
}
