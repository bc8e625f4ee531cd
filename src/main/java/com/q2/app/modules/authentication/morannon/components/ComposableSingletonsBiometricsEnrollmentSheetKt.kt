/*
 * Holds one prebuilt enrollment content lambda that uses the native login texts and the test tag
 * biometricsSheetContent, so callers can reuse it directly.
 */
package com.q2.app.modules.authentication.morannon.components

import androidx.compose.runtime.Composable

internal object ComposableSingletonsBiometricsEnrollmentSheetKt {
	// Enrollment content using the default native login strings.
	internal val enrollmentContent: @Composable () -> Unit =
		{
			BiometricsEnrollmentContent(
				testTag = "biometricsSheetContent",
				biometricsEnrollmentSheetStrings = BiometricsEnrollmentSheetDefaults.nativeLoginStrings(),
			)
		}
}
