/*
 * Draws a PrimaryButton labelled "Primary Button", tagged "primaryButton", whose click handler
 * does nothing. The Object-typed invoke unboxes its Number argument and calls the typed invoke.
 * That method may skip; otherwise it opens a trace event when tracing is on, remembers the handler
 * in its own replace group, and then draws.
 */
package com.q2.q2_ui_components_v2.components;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ButtonsLambda2 implements kotlin.jvm.functions.Function2 {
    public static final ButtonsLambda2 INSTANCE = new ButtonsLambda2();

    public static final Unit onClickNoOp() {
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skips only when both conditions hold: for example changed 6 gives 6 & 3 = 2, but if the
        // composer is not skipping the body still runs.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(53097494, changed, -1, "com.q2.q2_ui_components_v2.components.ComposableSingletons$ButtonsKt.lambda-2.<anonymous> (Buttons.kt:361)");
        }
        // The group must be closed by endReplaceGroup before PrimaryButton runs, so the remembered
        // handler sits in its own slot keyed by this number.
        composer.startReplaceGroup(-339881826);
        Object object = composer.rememberedValue();
        // A handler is built and passed to composer.updateRememberedValue only when composer.rememberedValue() returns the Composer.Companion.getEmpty()
        // marker. Any other value from rememberedValue() is used as the handler.
        if (object == Composer.Companion.getEmpty()) {
            object = (Function0) () -> onClickNoOp();
            composer.updateRememberedValue(object);
        }
        Function0 onClick = (Function0) object;
        composer.endReplaceGroup();
        ButtonsKt.PrimaryButton("Primary Button", onClick, "primaryButton", null, null, null, null, null, 0.0f, null, composer, 438, 1016);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }
}
