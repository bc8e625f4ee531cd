package com.q2.q2_ui_components_v2.components;

import androidx.compose.runtime.m_2;

import l9.o0_2;

/**
 * Empty body: apart from the p_2.H()-guarded Q and P calls it does nothing.
 */
public final class ButtonsLambda1 implements w9.p_2 {
    public static final ButtonsLambda1 INSTANCE = new ButtonsLambda1();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((m_2) obj, ((Number) obj2).intValue());
        return o0_2.a;
    }

    public final void invoke(m_2 composer, int changed) {
        // When the low two bits of changed equal 2 and composer.s() is true, it returns after
        // composer.y() without the Q or P calls.
        if ((changed & 3) == 2 && composer.s()) {
            composer.y();
            return;
        }
        if (androidx.compose.runtime.p_2.H()) {
            androidx.compose.runtime.p_2.Q(-196265276, changed, -1, "com.q2.q2_ui_components_v2.components.ComposableSingletons$ButtonsKt.lambda-1.<anonymous> (Buttons.kt:35)");
        }
        if (androidx.compose.runtime.p_2.H()) {
            androidx.compose.runtime.p_2.P();
        }
    }
}
