package com.q2.q2_ui_components_v2.components;

import androidx.compose.runtime.m_2;

import l9.o0_2;

/**
 * Empty body: apart from the p_2.H()-guarded Q and P calls it does nothing.
 */
public final class CheckboxLambda1 implements w9.p_2 {
    public static final CheckboxLambda1 INSTANCE = new CheckboxLambda1();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((m_2) obj, ((Number) obj2).intValue());
        return o0_2.a;
    }

    public final void invoke(m_2 composer, int changed) {
        // If the low two bits of changed equal 2 and composer.s() is true, it returns after
        // composer.y() without the Q or P calls.
        if ((changed & 3) == 2 && composer.s()) {
            composer.y();
            return;
        }
        if (androidx.compose.runtime.p_2.H()) {
            androidx.compose.runtime.p_2.Q(-368558820, changed, -1, "com.q2.q2_ui_components_v2.components.ComposableSingletons$CheckboxKt.lambda-1.<anonymous> (Checkbox.kt:36)");
        }
        if (androidx.compose.runtime.p_2.H()) {
            androidx.compose.runtime.p_2.P();
        }
    }
}
