/*
 * Draws an AuthTextButton labelled "Auth Text Button", tagged "authTextButton", with a handler
 * that only returns Unit. The generic invoke satisfies Function2 and returns Unit.INSTANCE after
 * delegating. The typed invoke does the work, storing the handler with updateRememberedValue the
 * first time its slot is empty and reading it back afterwards.
 */
package com.q2.q2_ui_components_v2.components;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ButtonsLambda7 implements kotlin.jvm.functions.Function2 {
    public static final ButtonsLambda7 INSTANCE = new ButtonsLambda7();

    private static final Unit onClickNoOp() {
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-157544553, changed, -1, "com.q2.q2_ui_components_v2.components.ComposableSingletons$ButtonsKt.lambda-7.<anonymous> (Buttons.kt:401)");
        }
        // Paired with endReplaceGroup below; drawing AuthTextButton only after the group closes
        // keeps the button's own groups outside it.
        composer.startReplaceGroup(-1392025276);
        Object object = composer.rememberedValue();
        // A handler is created and handed to composer.updateRememberedValue only when composer.rememberedValue() returns the
        // Composer.Companion.getEmpty() marker. Any other value from rememberedValue() is used directly.
        if (object == Composer.Companion.getEmpty()) {
            object = (Function0) () -> onClickNoOp();
            composer.updateRememberedValue(object);
        }
        Function0 onClick = (Function0) object;
        composer.endReplaceGroup();
        // Like the other Auth calls, it passes two nulls and the ints 438 and 24.
        ButtonsKt.AuthTextButton("Auth Text Button", onClick, "authTextButton", null, null, composer, 438, 24);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }
}
