package com.q2.q2_ui_components_v2.components;

import androidx.compose.runtime.m_2;

import l9.o0_2;

import w9.a_2;

/**
 * Sample showing an AuthTextButton labelled "Auth Text Button", tagged "authTextButton", with a
 * click handler that does nothing.
 */
public final class ButtonsLambda7 implements w9.p_2 {
    public static final ButtonsLambda7 INSTANCE = new ButtonsLambda7();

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
            androidx.compose.runtime.p_2.Q(-157544553, changed, -1, "com.q2.q2_ui_components_v2.components.ComposableSingletons$ButtonsKt.lambda-7.<anonymous> (Buttons.kt:401)");
        }
        composer.S(-1392025276);
        Object object = composer.f();
        // A handler is created and handed to composer.I only when composer.f() returns the
        // m_2.a.a() marker. Any other value from f() is used directly.
        if (object == m_2.a.a()) {
            object = (a_2) () -> onClickNoOp();
            composer.I(object);
        }
        a_2 onClick = (a_2) object;
        composer.H();
        ButtonsKt.AuthTextButton("Auth Text Button", onClick, "authTextButton", null, null, composer, 438, 24);
        if (androidx.compose.runtime.p_2.H()) {
            androidx.compose.runtime.p_2.P();
        }
    }
}
