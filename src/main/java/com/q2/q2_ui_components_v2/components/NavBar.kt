/*
 * Draws a fixed-height top bar made of a row of optional leading icon, title and optional trailing
 * actions, with a thin divider underneath. All colors come from one NavBarColors value. The icon
 * and pressed colors are passed into both slot lambdas, so callers tint the icons they supply
 * themselves.
 */
package com.q2.q2_ui_components_v2.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.q2.q2_ui_components_v2.theme.Q2Theme
import ui.testing.testTag

/**
 * Both slots receive (iconColor, iconPressedColor) from colors rather than reading the theme, so a
 * custom NavBarColors changes the bar and its icons together.
 */
@Composable
fun NavBar(
    title: String,
    testTag: String,
    modifier: Modifier = Modifier,
    colors: NavBarDefaults.NavBarColors = NavBarDefaults.authColors(),
    navigationIcon: @Composable ((iconColor: Color, iconPressedColor: Color) -> Unit)? = null,
    actions: @Composable ((iconColor: Color, iconPressedColor: Color) -> Unit)? = null
){
    // The caller's modifier comes first, so its own size or padding settings are combined with the
    // forced full width and 64dp height.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(64.dp)
            .background(colors.backgroundColor)
            .testTag(testTag)
    ) {
        // The row's weight(1f) gives it all of the 64dp except the 0.75dp the divider takes, so
        // the divider always sits at the bottom edge.
        Column(modifier = Modifier.fillMaxSize()) {
            //Buttons Row
            Row(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    // Without a navigation icon the title is inset from the start edge
                    .then(if (navigationIcon == null) Modifier.padding(start = 16.dp) else Modifier),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null slot adds no Box at all, and the 16dp start padding above takes the place
                // of the icon's width.
                if (navigationIcon != null) {
                    Box {
                        navigationIcon(colors.iconColor, colors.iconPressedColor)
                    }
                }
                // weight(1f) lets the title fill the space between the slots, which pushes the
                // actions to the end edge. maxLines = 1 keeps a long title from growing the row.
                // The "navBarTitle" tag is fixed, so every NavBar on a screen shares it.
                Text(
                    text = title,
                    style = Q2Theme.typography.title,
                    color = colors.titleColor,
                    modifier = Modifier
                        .weight(1f)
                        .testTag("navBarTitle"),
                    maxLines = 1
                )
                // Each slot is wrapped in its own Box, so whatever a slot emits is measured as one
                // child of the row.
                if (actions != null) {
                    Box {
                        actions(colors.iconColor, colors.iconPressedColor)
                    }
                }
            }
            //Divider
            Divider(
                thickness = 0.75.dp,
                color = colors.dividerColor
            )
        }
    }
}
