/*
 * Holds a fixed composable that draws a "Biometrics" BiometricsButton whose click does nothing.
 */
package com.q2.app.modules.inboundsso.components

import androidx.compose.runtime.Composable

internal val BiometricsButtonLambda: @Composable () -> Unit = {
    BiometricsButton(
        text = "Biometrics",
        onClick = { },
        testTag = "biometricsButton"
    )
}
