package com.q2.q2_ui_components_v2.components;

import androidx.compose.runtime.m_2;

import l9.o0_2;

import w9.a_2;

/**
 * Sample calling AuthNegativeButton with the label "Neutral Button" and tag "authNegativeButton",
 * and a click handler that does nothing.
 */
public final class ButtonsLambda5 implements w9.p_2 {
    public static final ButtonsLambda5 INSTANCE = new ButtonsLambda5();

    private static final o0_2 onClickNoOp() {
        return o0_2.a;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((m_2) obj, ((Number) obj2).intValue());
        return o0_2.a;
    }

    public final void invoke(m_2 composer, int changed) {
        if ((changed & 3) == 2 && composer.s()) {
            composer.y();
            return;
        }
        if (androidx.compose.runtime.p_2.H()) {
            androidx.compose.runtime.p_2.Q(2081405215, changed, -1, "com.q2.q2_ui_components_v2.components.ComposableSingletons$ButtonsKt.lambda-5.<anonymous> (Buttons.kt:385)");
        }
        composer.S(-112173854);
        Object object = composer.f();
        // A handler is created and passed to composer.I only if composer.f() yields the m_2.a.a()
        // marker. Otherwise the object from f() is cast and used.
        if (object == m_2.a.a()) {
            object = (a_2) () -> onClickNoOp();
            composer.I(object);
        }
        a_2 onClick = (a_2) object;
        composer.H();
        ButtonsKt.AuthNegativeButton("Neutral Button", onClick, "authNegativeButton", null, null, composer, 438, 24);
        if (androidx.compose.runtime.p_2.H()) {
            androidx.compose.runtime.p_2.P();
        }
    }
}
