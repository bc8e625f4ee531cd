package com.q2.q2_ui_components_v2.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import ui.testing.testTag

/**
 * A modal bottom sheet with an optional header, content at least a third of the screen high and
 * an optional footer, each on its own background from [colors].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Q2ModalBottomSheet(
    onDismissRequest: () -> Unit,
    testTag: String,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    header: (@Composable BoxScope.() -> Unit)? = null,
    footer: (@Composable BoxScope.() -> Unit)? = null,
    colors: BottomSheetDefaults.BottomSheetColors = BottomSheetDefaults.bottomSheetColors(),
    content: @Composable BoxScope.() -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier.padding(top = 42.dp).testTag(testTag),
        sheetState = sheetState,
        containerColor = colors.contentBackground,
        dragHandle = {
            Box(
                modifier = Modifier.fillMaxWidth().background(colors.dragHandleBackground),
                contentAlignment = Alignment.Center,
            ) {
                androidx.compose.material3.BottomSheetDefaults.DragHandle(color = colors.dragHandle)
            }
        },
    ) {
        // Column holding header, content and footer
        Column {
            // Header box
            Box(modifier = Modifier.background(colors.headerBackground)) {
                // The header and its divider share the null check. Without a header, the sheet
                // shows neither a header nor a top divider.
                if (header != null) {
                    header()
                    HorizontalDivider(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        thickness = 0.75.dp,
                        color = colors.headerDivider,
                    )
                }
            }
            // Content box, at least a third of the screen height
            val screenHeightDp = LocalConfiguration.current.screenHeightDp
            Box(
                modifier = Modifier
                    .heightIn(min = (screenHeightDp / 3f).dp)
                    .weight(1f, fill = false)
                    .background(colors.contentBackground),
            ) {
                // The content lambda runs inside this box with the header's box scope, so it
                // can use box alignment modifiers.
                content()
            }
            // Footer box
            Box(modifier = Modifier.background(colors.footerBackground)) {
                // With no footer, the footer box is still laid out with footerBackground
                // but stays empty, with no divider and no padding. With a footer, a divider is
                // added plus 16 dp on three sides and 8 dp on the last.
                if (footer != null) {
                    HorizontalDivider(
                        modifier = Modifier.align(Alignment.TopCenter),
                        thickness = 0.75.dp,
                        color = colors.footerDivider,
                    )
                    Box(modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 8.dp)) {
                        footer()
                    }
                }
            }
        }
    }
}
