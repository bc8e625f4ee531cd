package com.q2.q2_ui_components_v2.components;

import androidx.compose.foundation.interaction.m_2;
import androidx.compose.ui.g_2;

import w9.a_2;

/**
 * Holds every argument of ButtonsKt.forwardQ2ButtonContent, so that call can be repeated later
 * with the androidx.compose.runtime.m_2 and Integer supplied at invoke time.
 */
public final class PrimaryButtonLambda implements w9.p_2 {
    public final a_2 $onClick;
    public final androidx.compose.material3.b_2 $primaryEnabledButtonColors;
    public final androidx.compose.material3.b_2 $primaryDisabledButtonColors;
    public final String $testTag;
    public final g_2 $modifier;
    public final float $borderWidth;
    public final androidx.compose.foundation.j_2 $primaryButtonBorder;
    public final androidx.compose.foundation.j_2 $primaryDisabledButtonBorder;
    public final androidx.compose.foundation.layout.c0_2 $contentPadding;
    public final m_2 $interactionSource;
    public final w9.p_2 $content;
    public final int $changed;
    public final int $changed1;
    public final int $default;

    /**
     * Each argument goes into the field at the same position, and invoke passes the fields back in
     * this order.
     */
    public PrimaryButtonLambda(a_2 onClick, androidx.compose.material3.b_2 enabledColors, androidx.compose.material3.b_2 disabledColors, String testTag, g_2 modifier, float borderWidth,
            androidx.compose.foundation.j_2 border, androidx.compose.foundation.j_2 disabledBorder,
            androidx.compose.foundation.layout.c0_2 contentPadding, m_2 interactionSource, w9.p_2 content, int changed, int changed1, int defaults) {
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
        // Adding or reordering parameters of forwardQ2ButtonContent means changing the fields, the
        // constructor and this call together. A wrong argument type makes the cast throw.
        return ButtonsKt.forwardQ2ButtonContent(this.$onClick, this.$primaryEnabledButtonColors, this.$primaryDisabledButtonColors, this.$testTag, this.$modifier, this.$borderWidth, this.$primaryButtonBorder, this.$primaryDisabledButtonBorder, this.$contentPadding, this.$interactionSource, this.$content, this.$changed, this.$changed1, this.$default, (androidx.compose.runtime.m_2) obj, (Integer) obj2);
    }
}
