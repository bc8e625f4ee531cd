package layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
* Composable lambdas used with [LoginImageBackground]
*/
internal object ComposableSingletons {

    /**
     * Content placed inside the previewed [LoginImageBackground]
     */
    internal val imageBackgroundContent: @Composable BoxScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
        }
    }

    /**
     * Shows [LoginImageBackground] with [imageBackgroundContent]
     */
    internal val imageBackgroundPreview: @Composable () -> Unit = {
        LoginImageBackground(
            "ImageBackground",
            content = imageBackgroundContent,
        )
    }

    /**
     * Empty content for [LoginImageBackground]
     */
    internal val emptyContent: @Composable BoxScope.() -> Unit = {}
}
