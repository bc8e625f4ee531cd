/*
 * Draws an AuthPrimaryButton labelled "Auth Primary Button" with test tag "authPrimaryButton" and
 * a click handler that returns Unit and does nothing else. The typed invoke may skip entirely.
 * Otherwise it brackets its work in trace calls when tracing is on and keeps the handler in the
 * composer's remembered slot, so later compositions reuse the same Function0.
 */
package com.q2.q2_ui_components_v2.components;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ButtonsLambda3 implements kotlin.jvm.functions.Function2 {
    public static final ButtonsLambda3 INSTANCE = new ButtonsLambda3();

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
            // After skipToGroupEnd the method returns before any trace call, so no traceEventEnd
            // is needed.
            return;
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(605158094, changed, -1, "com.q2.q2_ui_components_v2.components.ComposableSingletons$ButtonsKt.lambda-3.<anonymous> (Buttons.kt:369)");
        }
        composer.startReplaceGroup(1167676575);
        Object object = composer.rememberedValue();
        // A handler is created and stored with composer.updateRememberedValue only if composer.rememberedValue() returns the
        // Composer.Companion.getEmpty() marker. Otherwise the value from rememberedValue() is reused.
        if (object == Composer.Companion.getEmpty()) {
            object = (Function0) () -> onClickNoOp();
            composer.updateRememberedValue(object);
        }
        Function0 onClick = (Function0) object;
        composer.endReplaceGroup();
        // AuthPrimaryButton takes fewer arguments than the PrimaryButton call, so only two nulls
        // fill the remaining slots and the last int is 24 instead of 1016.
        ButtonsKt.AuthPrimaryButton("Auth Primary Button", onClick, "authPrimaryButton", null, null, composer, 438, 24);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }
}
