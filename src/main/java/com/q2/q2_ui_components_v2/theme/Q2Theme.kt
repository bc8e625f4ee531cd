/*
 * Exposes the active theme's data, colors, typography and dimensions to composables through
 * composition locals, plus an internal logo state and a composable that draws it. The logo state
 * comes from ImageRepository's shared results, passed through LogoFilteringFlow so only Logo
 * states reach the UI. Images.Image turns that state into a painter, falling back to a drawable
 * resource until a bitmap arrives.
 */
package com.q2.q2_ui_components_v2.theme

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.q2.q2_ui_components_v2.images.ImageRepository
import com.q2.q2_ui_components_v2.images.ImageState
import com.q2.q2_ui_components_v2.images.ImageType
import colorscheme.ColorScheme
import dimensions.Dimensions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

/**
 * An object for retrieving theme data.
 *
 * ```
 * // Example usage (within a @Composable function):
 * Q2Theme.data
 * Q2Theme.colorScheme
 * Q2Theme.typography
 * ```
 */
object Q2Theme {

    /**
     * Returns the theme data for the active theme.
     */
    val data: ThemeData
        @Composable get() = LocalThemeData.current

    val colorScheme: ColorScheme
        @Composable get() = LocalColorScheme.current

    val typography: Q2Typography
        @Composable get() = LocalTypography.current

    val dimensions: Dimensions
        @Composable get() = LocalDimensions.current

    internal object Images {

        /**
         * The latest logo image state, starting as [ImageState.Loading].
         */
        val logo: State<ImageState>
            /**
             * Because the shared flow replays only its latest state, a new collector stays at
             * Loading when that state belongs to another ImageType, until the next logo state is
             * emitted.
             */
            @Composable
            get() = LogoFilteringFlow(ImageRepository.results)
                .collectAsState(ImageState.Loading)

        /**
         * Shows the loaded bitmap, or the drawable [id] while loading or after an error.
         */
        @Composable
        fun Image(
            image: State<ImageState>,
            @DrawableRes id: Int,
            modifier: Modifier,
        ) {
            // Loading and Error both fall back to the drawable, so a failed fetch looks the same
            // as one still in progress.
            val painter = when (val state = image.value) {
                is ImageState.Success -> BitmapPainter(state.image.asImageBitmap())
                is ImageState.Error,
                ImageState.Loading,
                -> painterResource(id)
            }
            // ContentScale.Fit scales the picture to fit within the modifier's bounds while
            // keeping its aspect ratio.
            Image(
                painter = painter,
                contentDescription = "",
                modifier = modifier,
                contentScale = ContentScale.Fit,
            )
        }

        /**
         * Passes on only the states of logo images.
         */
        private class LogoFilteringFlow(
            private val upstream: SharedFlow<ImageState>,
        ) : Flow<ImageState> {
            /**
             * Collecting a SharedFlow never completes on its own, so this suspends until the
             * collecting coroutine is cancelled.
             */
            override suspend fun collect(collector: FlowCollector<ImageState>) {
                upstream.collect(LogoFilteringCollector(collector))
            }

            private class LogoFilteringCollector(
                private val downstream: FlowCollector<ImageState>,
            ) : FlowCollector<ImageState> {
                override suspend fun emit(value: ImageState) {
                    if (value.imageType == ImageType.Logo) downstream.emit(value)
                }
            }
        }
    }
}
