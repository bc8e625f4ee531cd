/*
 * Draws a full-width box, tagged for UI tests and filled with the background color from the given
 * or theme-default color set, with an empty horizontally centered column inside.
 */
package layouts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import layouts.FdicObjectDefaults.FdicObjectColors
import ui.testing.testTag

@Composable
public fun FdicObject(
    testTag: String,
    modifier: Modifier = Modifier,
    colors: FdicObjectColors = FdicObjectDefaults.defaultFdicObjectColors(),
) {
    // The caller's modifier comes first, so the full width, test tag and background are appended
    // after anything the caller already set.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .testTag(testTag)
            .background(color = colors.fdicObjectBackgroundColor),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
        }
    }
}
