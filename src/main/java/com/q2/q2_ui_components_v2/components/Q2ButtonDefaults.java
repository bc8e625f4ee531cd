package com.q2.q2_ui_components_v2.components;

import androidx.compose.foundation.layout.a0_2;
import androidx.compose.runtime.m_2;

import com.q2.q2_ui_components_v2.theme.Q2Theme;

/**
 * Supplies the default content padding for the buttons through INSTANCE.
 */
public final class Q2ButtonDefaults {
    public static final int $stable = 0;
    public static final Q2ButtonDefaults INSTANCE = new Q2ButtonDefaults();

    public final androidx.compose.foundation.layout.c0_2 contentPadding(m_2 composer, int changed) {
        // Pairs with composer.H() below. A return added between the two must still call H().
        composer.S(-492086735);
        if (androidx.compose.runtime.p_2.H()) {
            androidx.compose.runtime.p_2.Q(-492086735, changed, -1, "com.q2.q2_ui_components_v2.components.Q2ButtonDefaults.contentPadding (Buttons.kt:350)");
        }
        Q2Theme theme = Q2Theme.INSTANCE;
        // Horizontal and vertical button padding taken from the theme's spacing
        androidx.compose.foundation.layout.c0_2 padding = a0_2.b(theme.getSpacing(composer, 6).getButtonPaddingHorizontal(), theme.getSpacing(composer, 6).getButtonPaddingVertical());
        if (androidx.compose.runtime.p_2.H()) {
            androidx.compose.runtime.p_2.P();
        }
        composer.H();
        return padding;
    }
}
