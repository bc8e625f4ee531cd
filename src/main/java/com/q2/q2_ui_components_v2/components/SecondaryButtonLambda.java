package com.q2.q2_ui_components_v2.components;

import androidx.compose.foundation.interaction.m_2;
import androidx.compose.ui.g_2;

import w9.a_2;

/**
 * Same pattern as PrimaryButtonLambda, but it holds a String label instead of a content callback
 * and forwards to ButtonsKt.forwardQ2Button.
 */
public final class SecondaryButtonLambda implements w9.p_2 {
    public final String $text;
    public final a_2 $onClick;
    /**
     * Despite the primary prefix, these two fields hold the enabled and disabled colors given to
     * the constructor.
     */
    public final androidx.compose.material3.b_2 $primaryEnabledButtonColors;
    public final androidx.compose.material3.b_2 $primaryDisabledButtonColors;
    public final String $testTag;
    public final g_2 $modifier;
    public final float $borderWidth;
    public final androidx.compose.foundation.j_2 $border;
    public final androidx.compose.foundation.j_2 $disabledBorder;
    public final androidx.compose.foundation.layout.c0_2 $contentPadding;
    public final m_2 $interactionSource;
    public final int $changed;
    public final int $changed1;
    public final int $default;

    public SecondaryButtonLambda(String text, a_2 onClick, androidx.compose.material3.b_2 enabledColors, androidx.compose.material3.b_2 disabledColors, String testTag, g_2 modifier,
            float borderWidth, androidx.compose.foundation.j_2 border, androidx.compose.foundation.j_2 disabledBorder,
            androidx.compose.foundation.layout.c0_2 contentPadding, m_2 interactionSource, int changed, int changed1, int defaults) {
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
        // obj must be an androidx.compose.runtime.m_2 and obj2 an Integer, or the cast throws. The
        // fields follow forwardQ2Button's parameter order, so change both together.
        return ButtonsKt.forwardQ2Button(this.$text, this.$onClick, this.$primaryEnabledButtonColors, this.$primaryDisabledButtonColors, this.$testTag, this.$modifier, this.$borderWidth, this.$border, this.$disabledBorder, this.$contentPadding, this.$interactionSource, this.$changed, this.$changed1, this.$default, (androidx.compose.runtime.m_2) obj, (Integer) obj2);
    }
}
