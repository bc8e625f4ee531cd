/*
 * Every field is final and set once by the constructor, so each instance forwards identical
 * arguments on every call and only the Composer and Integer change. The constructor parameter
 * names differ from the field names: for example, enabledColors is stored in
 * $primaryEnabledButtonColors and border in $primaryButtonBorder, so match them by position when
 * editing.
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

/**
 * Holds every argument of ButtonsKt.forwardQ2ButtonContent, so that call can be repeated later
 * with the Composer and Integer supplied at invoke time.
 */
public final class PrimaryButtonLambda implements Function2 {
    public final Function0 $onClick;
    public final ButtonColors $primaryEnabledButtonColors;
    public final ButtonColors $primaryDisabledButtonColors;
    public final String $testTag;
    public final Modifier $modifier;
    public final float $borderWidth;
    public final BorderStroke $primaryButtonBorder;
    public final BorderStroke $primaryDisabledButtonBorder;
    public final PaddingValues $contentPadding;
    public final MutableInteractionSource $interactionSource;
    public final Function2 $content;
    /**
     * $changed, $changed1 and $default are forwarded as captured; nothing here reads or alters
     * their bits.
     */
    public final int $changed;
    public final int $changed1;
    public final int $default;

    /**
     * Stores each argument exactly as given, null included, with no checks or copies.
     */
    public PrimaryButtonLambda(Function0 onClick, ButtonColors enabledColors, ButtonColors disabledColors, String testTag, Modifier modifier, float borderWidth,
            BorderStroke border, BorderStroke disabledBorder,
            PaddingValues contentPadding, MutableInteractionSource interactionSource, Function2 content, int changed, int changed1, int defaults) {
        this.$onClick = onClick;
        this.$primaryEnabledButtonColors = enabledColors;
        this.$primaryDisabledButtonColors = disabledColors;
        this.$testTag = testTag;
        this.$modifier = modifier;
        this.$borderWidth = borderWidth;
        this.$primaryButtonBorder = border;
        this.$primaryDisabledButtonBorder = disabledBorder;
        this.$contentPadding = contentPadding;
        this.$interactionSource = interactionSource;
        this.$content = content;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Returns whatever forwardQ2ButtonContent returns; a wrong type in obj or obj2 throws
        // ClassCastException at the cast. The argument order equals the field declaration order,
        // so a change to either the fields or forwardQ2ButtonContent's parameters needs the other
        // changed too.
        return ButtonsKt.forwardQ2ButtonContent(this.$onClick, this.$primaryEnabledButtonColors, this.$primaryDisabledButtonColors, this.$testTag, this.$modifier, this.$borderWidth, this.$primaryButtonBorder, this.$primaryDisabledButtonBorder, this.$contentPadding, this.$interactionSource, this.$content, this.$changed, this.$changed1, this.$default, (Composer) obj, (Integer) obj2);
    }
}
