package com.q2.app.modules.inboundsso.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.q2.q2_ui_components_v2.components.Q2Icons
import ui.testing.testTag

/**
 * Click and pressed tint come from the caller; size 48.dp and the "deleteButton" test tag are fixed.
 */
internal val DeleteIconLambda: @Composable (onClick: () -> Unit, color: Color) -> Unit = { onClick, color ->
    Q2Icons.IconButton(
        icon = Q2Icons.IconType.Delete,
        iconSize = 48.dp,
        contentDescription = "delete_icon",
        onClick = onClick,
        pressedTint = color,
        modifier = Modifier.testTag("deleteButton"),
    )
}
