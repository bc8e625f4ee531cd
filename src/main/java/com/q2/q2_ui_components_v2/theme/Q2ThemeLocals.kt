/*
 * Builds the theme a Compose tree sees. Q2Theme uses built-in defaults in previews and inspection;
 * otherwise it uses the latest color scheme, dimensions and theme data from a ThemeViewModel fed
 * by the repository. It provides them through the static composition locals declared here and
 * wraps the content in MaterialTheme with an invisible ripple. Outside edit mode it sets the
 * activity's status bar color after each composition. Code reading these locals with no Q2Theme
 * above it gets the default factories' values.
 */
package com.q2.q2_ui_components_v2.theme

import android.app.Activity
import android.view.View
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.UiComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.viewmodel.compose.viewModel
import theme.ColorTokens
import theme.StoplightColors
import theme.ThemeColors
import theme.UuxColors
import colorscheme.ColorScheme
import dimensions.Dimensions
import com.q2.q2_ui_components_v2.theme.repository.ThemeRepositoryImpl

/**
 * Being static, a newly provided value recomposes everything under the provider, not just the
 * places that read it.
 */
val LocalThemeData = staticCompositionLocalOf { defaultThemeData() }

fun defaultDimensions() = Dimensions()

fun defaultColorScheme() = ColorScheme(
    ThemeColors(null),
    UuxColors(null),
    ColorTokens(null),
    StoplightColors(null)
)

fun defaultThemeData() = ThemeData(null)

val LocalDimensions = staticCompositionLocalOf { defaultDimensions() }

val LocalColorScheme = staticCompositionLocalOf { defaultColorScheme() }

fun defaultTypography() = Q2Typography()

val LocalTypography = staticCompositionLocalOf { defaultTypography() }

/**
 * All four alpha values are 0, so ripples for dragged, focused, hovered and pressed states draw
 * nothing visible.
 */
@OptIn(ExperimentalMaterial3Api::class)
val defaultRippleConfiguration = RippleConfiguration(
    color = Color.Unspecified,
    rippleAlpha = RippleAlpha(0.0f, 0.0f, 0.0f, 0.0f)
)

private fun updateStatusBarColor(view: View, themeValues: Q2ThemeValues) {
    // Requires the view's context to be the Activity itself; any other context type makes this
    // cast throw ClassCastException.
    val window = (view.context as Activity).window
    window.statusBarColor = themeValues.colorScheme.colors.statusBarColor.toArgb()
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Q2Theme(
    content: @Composable @UiComposable () -> Unit
) {
    val themeValues = run {
        // Previews and layout inspection get default values instead of the repository-backed theme
        if (LocalInspectionMode.current) {
            Q2ThemeValues(
                defaultColorScheme(),
                Dimensions(null),
                defaultTypography(),
                defaultThemeData()
            )
        } else {
            val context = LocalContext.current
            // viewModel() keeps one instance per ViewModelStoreOwner, so the factory and its new
            // repository are used only when no model exists yet; later recompositions reuse the
            // stored model.
            val viewModel: ThemeViewModel = viewModel(
                factory = ThemeViewModelFactory(ThemeRepositoryImpl(context))
            )

            // Each new value emitted by these StateFlows recomposes Q2Theme, which then provides
            // the updated locals.
            val colorScheme by viewModel.colorScheme.collectAsState()
            val dimensions by viewModel.dimensions.collectAsState()
            val themeData by viewModel.themeData.collectAsState()

            Q2ThemeValues(
                colorScheme,
                dimensions,
                defaultTypography(),
                themeData
            )
        }
    }
    val view = LocalView.current
    if (!view.isInEditMode) {
        // SideEffect runs after every successful composition, so the status bar color follows each
        // theme update; edit mode skips the call entirely.
        SideEffect { updateStatusBarColor(view, themeValues) }
    }

    CompositionLocalProvider(
        LocalColorScheme provides themeValues.colorScheme,
        LocalDimensions provides themeValues.dimensions,
        LocalTypography provides themeValues.type,
        LocalThemeData provides themeValues.data
    ) {
        // Called with no arguments, so Material3 components inside keep stock Material colors and
        // typography rather than the Q2 values; only the ripple configuration is overridden.
        MaterialTheme {
            CompositionLocalProvider(LocalRippleConfiguration provides defaultRippleConfiguration, content)
        }
    }
}
