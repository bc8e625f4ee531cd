package com.q2.q2_ui_components_v2.components;

import androidx.compose.runtime.m_2;

import l9.o0_2;

import w9.a_2;

/**
 * Sample showing an AuthPrimaryButton labelled "Auth Primary Button", tagged "authPrimaryButton",
 * with a click handler that does nothing.
 */
public final class ButtonsLambda3 implements w9.p_2 {
    public static final ButtonsLambda3 INSTANCE = new ButtonsLambda3();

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
            androidx.compose.runtime.p_2.Q(605158094, changed, -1, "com.q2.q2_ui_components_v2.components.ComposableSingletons$ButtonsKt.lambda-3.<anonymous> (Buttons.kt:369)");
        }
        composer.S(1167676575);
        Object object = composer.f();
        // A handler is created and stored with composer.I only if composer.f() returns the
        // m_2.a.a() marker. Otherwise the value from f() is reused.
        if (object == m_2.a.a()) {
            object = (a_2) () -> onClickNoOp();
            composer.I(object);
        }
        a_2 onClick = (a_2) object;
        composer.H();
        ButtonsKt.AuthPrimaryButton("Auth Primary Button", onClick, "authPrimaryButton", null, null, composer, 438, 24);
        if (androidx.compose.runtime.p_2.H()) {
            androidx.compose.runtime.p_2.P();
        }
    }
}
