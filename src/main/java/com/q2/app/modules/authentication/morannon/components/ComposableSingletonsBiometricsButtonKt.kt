package com.q2.app.modules.authentication.morannon.components

import androidx.compose.runtime.Composable

/**
 * The label is a literal rather than a localized resource.
 */
internal object ComposableSingletonsBiometricsButtonKt {
	// Biometrics button with a no-op click handler.
	internal val biometricsButton: @Composable () -> Unit =
		{
			BiometricsButton(
				text = "Biometrics",
				onClick = {},
				testTag = "biometricsButton",
			)
		}
}
