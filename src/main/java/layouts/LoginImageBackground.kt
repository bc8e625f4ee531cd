/*
 * Fills the screen with a login image from the theme and draws the caller's content over it. The
 * image URL and its alignment both default to helpers that read the current orientation from
 * LocalConfiguration and pick the theme's portrait or landscape setting. Because of this, rotating
 * the device recomposes with the other image and position.
 */
package layouts

import android.content.res.Configuration

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration

import coil.compose.rememberAsyncImagePainter

import com.q2.q2_ui_components_v2.theme.Q2Theme

import ui.testing.testTag

@Composable
fun LoginImageBackground(
    testTag: String,
    modifier: Modifier = Modifier,
    imageUrl: String = getLoginImageBackgroundUrl(),
    alignment: Alignment = getImageAlignment(),
    content: @Composable BoxScope.() -> Unit = {},
) {
    // Box children draw in order, so the image is painted first and content() lies on top. The
    // theme background color shows wherever the width-filled image does not reach, including while
    // the asynchronous load is still running.
    Box(
        modifier
            .testTag(testTag)
            .fillMaxSize()
            .background(color = Q2Theme.colorScheme.q2.backgroundScreen),
        contentAlignment = Alignment.TopStart,
        content = {
            Image(
                painter = rememberAsyncImagePainter(model = imageUrl),
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                alignment = alignment,
                contentScale = ContentScale.FillWidth
            )
            content()
        }
    )
}

@Composable
fun getImageAlignment(): Alignment {
    val configuration = LocalConfiguration.current
    // Any orientation other than portrait, including an undefined one, takes the landscape
    // setting. Only a substring test is done: a value containing "left" anchors the image at
    // TopStart, and every other value centers it.
    return if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
        if (Q2Theme.data.phoneLoginBackgroundPortraitPos
                .contains("left")
        ) Alignment.TopStart else Alignment.Center
    } else {
        if (Q2Theme.data.phoneLoginBackgroundLandscapePos
                .contains("left")
        ) Alignment.TopStart else Alignment.Center
    }
}

@Composable
fun getLoginImageBackgroundUrl(): String {
    val configuration = LocalConfiguration.current
    return if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
        Q2Theme.data.phoneLoginBackgroundPortraitImg
    } else {
        Q2Theme.data.phoneLoginBackgroundLandscapeImg
    }
}
