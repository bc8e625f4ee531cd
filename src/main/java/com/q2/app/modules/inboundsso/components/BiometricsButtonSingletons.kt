/*
 * Exposes BiometricsButtonLambda as a static JVM field on a singleton.
 */
package com.q2.app.modules.inboundsso.components

import androidx.compose.runtime.Composable

internal object BiometricsButtonSingletons {
    @JvmField
    val biometricsButton: @Composable () -> Unit = BiometricsButtonLambda
}
