package com.q2.q2_ui_components_v2.components;

import androidx.compose.runtime.m_2;

import l9.o0_2;

import w9.a_2;

/**
 * Sample showing a TextButton labelled "Text Button", tagged "textButton", whose click handler
 * does nothing.
 */
public final class ButtonsLambda6 implements w9.p_2 {
    public static final ButtonsLambda6 INSTANCE = new ButtonsLambda6();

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
            androidx.compose.runtime.p_2.Q(-2027447473, changed, -1, "com.q2.q2_ui_components_v2.components.ComposableSingletons$ButtonsKt.lambda-6.<anonymous> (Buttons.kt:393)");
        }
        composer.S(1395384003);
        Object object = composer.f();
        // A handler is built and stored via composer.I only when composer.f() returns the
        // m_2.a.a() marker. Otherwise the existing object from f() is reused.
        if (object == m_2.a.a()) {
            object = (a_2) () -> onClickNoOp();
            composer.I(object);
        }
        a_2 onClick = (a_2) object;
        composer.H();
        ButtonsKt.TextButton("Text Button", onClick, "textButton", null, null, null, null, null, 0.0f, null, composer, 438, 1016);
        if (androidx.compose.runtime.p_2.H()) {
            androidx.compose.runtime.p_2.P();
        }
    }
}
