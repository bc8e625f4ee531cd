package app.ui.userselector

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.q2.q2_ui_components_v2.theme.AppTheme

object UserSelectorInputDefaults {

    /**
     * Returns default colors for [UserSelectorInput]. Every parameter has a default from the theme so just use
     * that if you don't need to modify the colors.
     *
     *  **Colors**
     *  * [textColor] - Color for label and username text
     *  * [caretIconColor] - Color for caret icon
     *  * [inputBackgroundColor] - Background color for input when not pressed
     *  * [borderColor] - Border color
     *  * [pressedBackground] - Background color when pressed
     */
    @Composable
    fun defaultUserSelectorInputColors(
        textColor: Color = AppTheme.colorScheme.inputColors.textColor,
        caretIconColor: Color = AppTheme.colorScheme.inputColors.caretIconColor,
        inputBackgroundColor: Color = AppTheme.colorScheme.inputColors.inputBackgroundColor,
        borderColor: Color = AppTheme.colorScheme.inputColors.borderColor,
        pressedBackground: Color = AppTheme.colorScheme.inputColors.pressedBackground,
    ) = UserSelectorInputColors(
        textColor = textColor,
        caretIconColor = caretIconColor,
        inputBackgroundColor = inputBackgroundColor,
        borderColor = borderColor,
        pressedBackground = pressedBackground,
    )

    /**
     * As a data class, two instances with the same five colors compare equal, and copy() can
     * change a single color.
     */
    data class UserSelectorInputColors(
        val textColor: Color,
        val caretIconColor: Color,
        val inputBackgroundColor: Color,
        val borderColor: Color,
        val pressedBackground: Color,
    )
}
