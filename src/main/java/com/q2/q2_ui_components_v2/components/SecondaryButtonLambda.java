/*
 * Captures a label string and thirteen further values at construction. When invoked with a
 * Composer and an Integer, it passes them all on to ButtonsKt.forwardQ2Button and returns its
 * result. It differs from PrimaryButtonLambda in holding $text first, having no content function,
 * and calling forwardQ2Button.
 */
package com.q2.q2_ui_components_v2.components;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SecondaryButtonLambda implements Function2 {
    /**
     * Placed first because forwardQ2Button takes the text as its first argument.
     */
    public final String $text;
    public final Function0 $onClick;
    /**
     * $primaryEnabledButtonColors and $primaryDisabledButtonColors receive the enabledColors and
     * disabledColors constructor arguments.
     */
    public final ButtonColors $primaryEnabledButtonColors;
    public final ButtonColors $primaryDisabledButtonColors;
    public final String $testTag;
    public final Modifier $modifier;
    /**
     * The float is kept unboxed and passed on as is.
     */
    public final float $borderWidth;
    public final BorderStroke $border;
    public final BorderStroke $disabledBorder;
    public final PaddingValues $contentPadding;
    public final MutableInteractionSource $interactionSource;
    /**
     * The three ints are the last captured values and go to forwardQ2Button ahead of the Composer
     * and Integer from invoke.
     */
    public final int $changed;
    public final int $changed1;
    public final int $default;

    /**
     * Assigns each argument to its field without checks, so a null reaches forwardQ2Button
     * unchanged.
     */
    public SecondaryButtonLambda(String text, Function0 onClick, ButtonColors enabledColors, ButtonColors disabledColors, String testTag, Modifier modifier,
            float borderWidth, BorderStroke border, BorderStroke disabledBorder,
            PaddingValues contentPadding, MutableInteractionSource interactionSource, int changed, int changed1, int defaults) {
        this.$text = text;
        this.$onClick = onClick;
        this.$primaryEnabledButtonColors = enabledColors;
        this.$primaryDisabledButtonColors = disabledColors;
        this.$testTag = testTag;
        this.$modifier = modifier;
        this.$borderWidth = borderWidth;
        this.$border = border;
        this.$disabledBorder = disabledBorder;
        this.$contentPadding = contentPadding;
        this.$interactionSource = interactionSource;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be an Composer and obj2 an Integer, or the cast throws. The
        // fields follow forwardQ2Button's parameter order, so change both together.
        return ButtonsKt.forwardQ2Button(this.$text, this.$onClick, this.$primaryEnabledButtonColors, this.$primaryDisabledButtonColors, this.$testTag, this.$modifier, this.$borderWidth, this.$border, this.$disabledBorder, this.$contentPadding, this.$interactionSource, this.$changed, this.$changed1, this.$default, (Composer) obj, (Integer) obj2);
    }
}
