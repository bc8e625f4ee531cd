package dimensions

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.json.JSONObject

/**
 * The sizes that the components read through Q2Theme.dimensions. The theme JSON carries colours
 * only, so every size is a fixed value; the json parameter keeps the shape of the other theme
 * parts, which are all built from the same theme.
 */
@Suppress("UNUSED_PARAMETER")
class Dimensions(json: JSONObject? = null) {
    // Spacing scale (x<n> = n dp)
    val x0: Dp = 0.dp
    val x6: Dp = 6.dp
    val x96: Dp = 96.dp
    val spacingSmall: Dp = 4.dp
    val spacing: Dp = 8.dp
    val itemSpacing: Dp = 8.dp
    val iconSpacing: Dp = 8.dp
    val paddingSmall: Dp = 8.dp
    val paddingMedium: Dp = 16.dp
    val padding: Dp = 16.dp
    val startPadding: Dp = 12.dp
    val contentPadding: Dp = 16.dp
    val cornerRadius: Dp = 8.dp
    val bottomCornerRadius: Dp = 12.dp
    val borderWidth: Dp = 1.dp
    val maxContentWidth: Dp = 600.dp
    val standardIconSize: Dp = 24.dp

    // Buttons
    val buttonHeight: Dp = 48.dp
    val buttonBorderWidth: Dp = 1.dp
    val buttonCornerRadius: Dp = 24.dp
    val alternateButtonCornerRadius: Dp = 8.dp
    val buttonPaddingHorizontal: Dp = 16.dp
    val buttonPaddingVertical: Dp = 8.dp

    // Checkbox
    val checkboxSize: Dp = 24.dp
    val checkmarkWidth: Dp = 16.dp
    val checkmarkHeight: Dp = 16.dp
    val checkboxBorderStroke: Dp = 2.dp
    val checkboxVerticalPadding: Dp = 8.dp
    val checkboxEndPadding: Dp = 8.dp
    val checkboxContentSpacing: Dp = 12.dp

    // Radio button
    val radioButtonSize: Dp = 48.dp
    val radioButtonOuterCircleSize: Dp = 20.dp
    val radioButtonOuterCircleBorderWidth: Dp = 2.dp
    val radioButtonSelectedCircleSize: Dp = 10.dp

    // Dialog
    val dialogCornerRadius: Dp = 12.dp
    val dialogPadding: Dp = 24.dp

    // Compliance texts and logo of the login screen: corner radius, padding, logo box height
    val complianceUpperTextHeight: Dp = 8.dp
    val complianceLowerTextHeight: Dp = 8.dp
    val complianceUpperTextSize: Dp = 12.dp
    val complianceLowerTextSize: Dp = 12.dp
    val complianceLogoContainerHeight: Dp = 64.dp
}
