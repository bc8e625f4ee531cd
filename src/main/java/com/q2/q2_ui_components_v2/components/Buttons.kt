/*
 * Defines themed Compose buttons as layers of wrappers that each end in a Material 3 Button. The
 * Auth variants take auth-specific colours, borders and the alternate corner radius from Q2Theme
 * and hand them to NegativeButton, PrimaryButton or TextButton. Those stretch the button to full
 * width and forward to the text overload of Q2Button. That overload wraps the label in a Text with
 * the theme's button typography and passes it to the content overload, which watches the
 * interaction source and swaps between normal and pressed colours and borders. Q2ButtonContent
 * stands apart: it switches on enabled and disabled colours instead of a pressed state, and it
 * takes row content from the caller.
 */
package com.q2.q2_ui_components_v2.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.Dp
import com.q2.q2_ui_components_v2.theme.Q2Theme
import ui.testing.testTag

/**
 * Negative-style button for auth screens. Every style value comes from the auth entries of Q2Theme
 * rather than from NegativeButton's own defaults, so the caller supplies only the text, click
 * handler, tag, modifier and interaction source.
 */
@Composable
fun AuthNegativeButton(
    text: String,
    onClick: () -> Unit,
    testTag: String,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // Arguments are positional, so their order must match NegativeButton's parameter list:
    // colours, pressed colours, border, pressed border, corner radius, interaction source. Both
    // borders use the theme's buttonBorderWidth and differ only in colour.
    NegativeButton(
        text,
        onClick,
        testTag,
        modifier,
        ButtonDefaults.buttonColors(
            containerColor = Q2Theme.colorScheme.buttons.authNegativeBackground,
            contentColor = Q2Theme.colorScheme.buttons.authNegativeContent
        ),
        ButtonDefaults.buttonColors(
            containerColor = Q2Theme.colorScheme.buttons.authNegativePressedBackground,
            contentColor = Q2Theme.colorScheme.buttons.authNegativePressedContent
        ),
        BorderStroke(
            Q2Theme.dimensions.buttonBorderWidth,
            SolidColor(Q2Theme.colorScheme.buttons.authNegativeBorder)
        ),
        BorderStroke(
            Q2Theme.dimensions.buttonBorderWidth,
            SolidColor(Q2Theme.colorScheme.buttons.authNegativePressedBorder)
        ),
        Q2Theme.dimensions.alternateButtonCornerRadius,
        interactionSource
    )
}

/**
 * Primary-style button for auth screens. It uses alternateButtonCornerRadius instead of
 * PrimaryButton's default buttonCornerRadius, so its corners match the other auth buttons.
 */
@Composable
fun AuthPrimaryButton(
    text: String,
    onClick: () -> Unit,
    testTag: String,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // Arguments follow PrimaryButton's parameter order. The caller's interactionSource is passed
    // through, so the pressed state tracked in Q2Button reflects presses on this button.
    PrimaryButton(
        text,
        onClick,
        testTag,
        modifier,
        ButtonDefaults.buttonColors(
            containerColor = Q2Theme.colorScheme.buttons.authPrimaryBackground,
            contentColor = Q2Theme.colorScheme.buttons.authPrimaryContent
        ),
        ButtonDefaults.buttonColors(
            containerColor = Q2Theme.colorScheme.buttons.authPrimaryPressedBackground,
            contentColor = Q2Theme.colorScheme.buttons.authPrimaryPressedContent
        ),
        BorderStroke(
            Q2Theme.dimensions.buttonBorderWidth,
            SolidColor(Q2Theme.colorScheme.buttons.authPrimaryBorder)
        ),
        BorderStroke(
            Q2Theme.dimensions.buttonBorderWidth,
            SolidColor(Q2Theme.colorScheme.buttons.authPrimaryPressedBorder)
        ),
        Q2Theme.dimensions.alternateButtonCornerRadius,
        interactionSource
    )
}

/**
 * Text-style button for auth screens, built from the authText entries of the theme's button
 * colours.
 */
@Composable
fun AuthTextButton(
    text: String,
    onClick: () -> Unit,
    testTag: String,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // Named arguments are needed here because TextButton declares border before pressedColors,
    // unlike NegativeButton and PrimaryButton. A positional call in the order used above would not
    // type-check. TextButton resolves to the function in this file, since the Material 3
    // TextButton is not imported.
    TextButton(
        text = text,
        onClick = onClick,
        testTag = testTag,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            containerColor = Q2Theme.colorScheme.buttons.authTextBackground,
            contentColor = Q2Theme.colorScheme.buttons.authTextContent
        ),
        pressedColors = ButtonDefaults.buttonColors(
            containerColor = Q2Theme.colorScheme.buttons.authTextPressedBackground,
            contentColor = Q2Theme.colorScheme.buttons.authTextPressedContent
        ),
        border = BorderStroke(
            Q2Theme.dimensions.buttonBorderWidth,
            SolidColor(Q2Theme.colorScheme.buttons.authTextBorder)
        ),
        pressedBorder = BorderStroke(
            Q2Theme.dimensions.buttonBorderWidth,
            SolidColor(Q2Theme.colorScheme.buttons.authTextPressedBorder)
        ),
        cornerRadius = Q2Theme.dimensions.alternateButtonCornerRadius,
        interactionSource = interactionSource
    )
}

/**
 * Full-width button in the negative style. Every style parameter has a theme default, so callers
 * override only what differs; AuthNegativeButton overrides all of them.
 */
@Composable
@JvmName("NegativeButton")
fun NegativeButton(
    text: String,
    onClick: () -> Unit,
    testTag: String,
    modifier: Modifier = Modifier,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = Q2Theme.colorScheme.buttons.negativeBackground,
        contentColor = Q2Theme.colorScheme.buttons.negativeContent
    ),
    pressedColors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = Q2Theme.colorScheme.buttons.negativePressedBackground,
        contentColor = Q2Theme.colorScheme.buttons.negativePressedContent
    ),
    border: BorderStroke = BorderStroke(
        Q2Theme.dimensions.buttonBorderWidth,
        SolidColor(Q2Theme.colorScheme.buttons.negativeBorder)
    ),
    pressedBorder: BorderStroke = BorderStroke(
        Q2Theme.dimensions.buttonBorderWidth,
        SolidColor(Q2Theme.colorScheme.buttons.negativePressedBorder)
    ),
    cornerRadius: Dp = Q2Theme.dimensions.alternateButtonCornerRadius,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // fillMaxWidth is appended after the caller's modifier, and the fixed height is added later
    // inside Q2Button. contentPadding is not passed, so Q2ButtonDefaults.contentPadding applies.
    Q2Button(
        text,
        onClick,
        colors,
        pressedColors,
        testTag,
        modifier.fillMaxWidth(),
        cornerRadius,
        border,
        pressedBorder,
        interactionSource = interactionSource
    )
}

/**
 * Full-width primary button. Its default border colour comes from the palette's primary colour,
 * not from a buttons entry, while the pressed border colour comes from the buttons entries.
 */
@Composable
@JvmName("PrimaryButton")
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    testTag: String,
    modifier: Modifier = Modifier,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = Q2Theme.colorScheme.buttons.primaryBackground,
        contentColor = Q2Theme.colorScheme.buttons.primaryContent
    ),
    pressedColors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = Q2Theme.colorScheme.buttons.primaryPressedBackground,
        contentColor = Q2Theme.colorScheme.buttons.primaryPressedContent
    ),
    border: BorderStroke = BorderStroke(
        Q2Theme.dimensions.buttonBorderWidth,
        SolidColor(Q2Theme.colorScheme.palette.primary)
    ),
    pressedBorder: BorderStroke = BorderStroke(
        Q2Theme.dimensions.buttonBorderWidth,
        SolidColor(Q2Theme.colorScheme.buttons.primaryPressedBorder)
    ),
    cornerRadius: Dp = Q2Theme.dimensions.buttonCornerRadius,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // Unlike NegativeButton and TextButton, this call also chains the theme button height onto the
    // modifier before fillMaxWidth.
    Q2Button(
        text,
        onClick,
        colors,
        pressedColors,
        testTag,
        modifier.height(Q2Theme.dimensions.buttonHeight).fillMaxWidth(),
        cornerRadius,
        border,
        pressedBorder,
        interactionSource = interactionSource
    )
}

/** Button that shows [text] in the theme's button style. */
@Composable
fun Q2Button(
    text: String,
    onClick: () -> Unit,
    colors: ButtonColors,
    pressedColors: ButtonColors,
    testTag: String,
    modifier: Modifier = Modifier,
    cornerRadius: Dp = Q2Theme.dimensions.buttonCornerRadius,
    border: BorderStroke? = null,
    pressedBorder: BorderStroke? = null,
    contentPadding: PaddingValues = Q2ButtonDefaults.contentPadding,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // Delegates to the content overload below, passing the arguments positionally in that
    // overload's order. That order differs from this one's because text is dropped and content
    // comes last as the trailing lambda.
    Q2Button(
        onClick,
        colors,
        pressedColors,
        testTag,
        modifier,
        cornerRadius,
        border,
        pressedBorder,
        contentPadding,
        interactionSource
    ) {
        // The label's style comes from the theme typography. Its colour is left to the
        // contentColor of whichever ButtonColors is active, pressed or not.
        Text(text = text, style = Q2Theme.typography.button)
    }
}

/** Button that switches to [pressedColors] and [pressedBorder] while it is pressed. */
@Composable
fun Q2Button(
    onClick: () -> Unit,
    colors: ButtonColors,
    pressedColors: ButtonColors,
    testTag: String,
    modifier: Modifier = Modifier,
    cornerRadius: Dp = Q2Theme.dimensions.buttonCornerRadius,
    border: BorderStroke? = null,
    pressedBorder: BorderStroke? = null,
    contentPadding: PaddingValues = Q2ButtonDefaults.contentPadding,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable () -> Unit = {}
) {
    // collectIsPressedAsState turns press interactions into Compose state, so the button
    // recomposes when a press starts or ends. This works because the same interactionSource is
    // handed to Button below, which emits those presses. If several buttons share one source, they
    // all show the pressed style together.
    val isPressed = interactionSource.collectIsPressedAsState().value
    // Example: if border is set and pressedBorder is left null, the border disappears while the
    // button is pressed, because the pressed case uses pressedBorder as it is. The height and test
    // tag are chained after the caller's modifier.
    Button(
        onClick = onClick,
        modifier = modifier.height(Q2Theme.dimensions.buttonHeight).testTag(testTag),
        shape = RoundedCornerShape(cornerRadius),
        colors = if (isPressed) pressedColors else colors,
        border = if (isPressed) pressedBorder else border,
        contentPadding = contentPadding,
        interactionSource = interactionSource
    ) {
        // content has no RowScope receiver, so content passed here cannot use row-only modifiers
        // such as weight. Q2ButtonContent accepts RowScope content for that case.
        content()
    }
}

/**
 * Full-width text-style button that uses the theme's standard corner radius by default.
 * AuthTextButton replaces it with the alternate radius.
 */
@Composable
@JvmName("TextButton")
fun TextButton(
    text: String,
    onClick: () -> Unit,
    testTag: String,
    modifier: Modifier = Modifier,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = Q2Theme.colorScheme.buttons.textBackground,
        contentColor = Q2Theme.colorScheme.buttons.textContent
    ),
    border: BorderStroke = BorderStroke(
        Q2Theme.dimensions.buttonBorderWidth,
        SolidColor(Q2Theme.colorScheme.buttons.textBorder)
    ),
    pressedColors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = Q2Theme.colorScheme.buttons.textPressedBackground,
        contentColor = Q2Theme.colorScheme.buttons.textPressedContent
    ),
    pressedBorder: BorderStroke = BorderStroke(
        Q2Theme.dimensions.buttonBorderWidth,
        SolidColor(Q2Theme.colorScheme.buttons.textPressedBorder)
    ),
    cornerRadius: Dp = Q2Theme.dimensions.buttonCornerRadius,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // Arguments are positional like the other wrappers. Only the Q2Button call needs this order:
    // text, onClick, colors, pressedColors, testTag, modifier, cornerRadius, border,
    // pressedBorder.
    Q2Button(
        text,
        onClick,
        colors,
        pressedColors,
        testTag,
        modifier.fillMaxWidth(),
        cornerRadius,
        border,
        pressedBorder,
        interactionSource = interactionSource
    )
}

/**
 * Button with caller content that shows [colors] while enabled and the colours of
 * [disabledColors] while disabled.
 */
@Composable
fun Q2ButtonContent(
    onClick: () -> Unit,
    colors: ButtonColors,
    disabledColors: ButtonColors,
    testTag: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    contentPadding: PaddingValues = Q2ButtonDefaults.contentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    // Only containerColor and contentColor are read from each argument. colors supplies the
    // enabled pair and disabledColors supplies the disabled pair, so the disabled fields of colors
    // and the enabled fields of disabledColors are ignored. There is no pressed-state swap here,
    // and the corner radius is fixed to buttonCornerRadius. With enabled false, Button draws the
    // disabled pair and does not react to clicks.
    Button(
        onClick = onClick,
        modifier = modifier.height(Q2Theme.dimensions.buttonHeight).testTag(testTag),
        enabled = enabled,
        shape = RoundedCornerShape(Q2Theme.dimensions.buttonCornerRadius),
        colors = ButtonDefaults.buttonColors(
            containerColor = colors.containerColor,
            contentColor = colors.contentColor,
            disabledContainerColor = disabledColors.containerColor,
            disabledContentColor = disabledColors.contentColor,
        ),
        contentPadding = contentPadding,
        interactionSource = interactionSource,
        content = content,
    )
}
