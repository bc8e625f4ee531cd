package com.q2.app.modules.authentication.morannon.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.q2.app.modules.authentication.morannon.utils.ErrorsUtils
import com.q2.q2_ui_components_v2.components.Q2Icons

/**
 * Header and icon share one yellow so they read as a single warning, and the message is white for
 * contrast on gray. maintenanceSurface applies the background before the padding, so the 16dp inset is
 * painted gray as well. Texts are looked up by name on every composition.
 */
internal object ComposableSingletonsSystemMaintenanceDialogKt {
	// Maintenance header, warning icon and message stacked in a column.
	internal val maintenanceContent: @Composable () -> Unit =
		{
			Column(
				horizontalAlignment = Alignment.CenterHorizontally,
				verticalArrangement = Arrangement.spacedBy(16.dp),
				content = {
					Text(
						text = ErrorsUtils.getByName("_t.login.maintenance_header"),
						color = Color(0xFFFFCC33),
					)
					Q2Icons.Icon(
						icon = Q2Icons.IconType.ErrorStoplight,
						contentDescription = "Warning Icon",
						modifier = Modifier.size(48.dp),
						tint = Color(0xFFFFCC33),
					)
					Text(
						text = ErrorsUtils.getByName("_t.login.maintenance_message"),
						color = Color.White,
					)
				},
			)
		}

	// Full-width dark surface hosting the maintenance content.
	internal val maintenanceSurface: @Composable () -> Unit =
		{
			Surface(
				modifier =
					Modifier
						.fillMaxWidth()
						.background(
							color = Color(0xFF4A4A4A),
						).padding(16.dp),
				color = Color(0xFF4A4A4A),
				content = maintenanceContent,
			)
		}
}
