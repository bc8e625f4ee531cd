/*
 * Draws a TextButton labelled "Text Button" with test tag "textButton" and an empty click action.
 * Each call either skips when the composer allows it, or runs these steps in order: trace start, a
 * remembered handler inside replace group 1395384003, the TextButton call, and trace end.
 */
package com.q2.q2_ui_components_v2.components;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ButtonsLambda6 implements kotlin.jvm.functions.Function2 {
    public static final ButtonsLambda6 INSTANCE = new ButtonsLambda6();

    private static final Unit onClickNoOp() {
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // With changed 2 and a skipping composer, for instance, the group is skipped and
        // TextButton is not called; changed 0 always runs the body.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-2027447473, changed, -1, "com.q2.q2_ui_components_v2.components.ComposableSingletons$ButtonsKt.lambda-6.<anonymous> (Buttons.kt:393)");
        }
        composer.startReplaceGroup(1395384003);
        Object object = composer.rememberedValue();
        // A handler is built and stored via composer.updateRememberedValue only when composer.rememberedValue() returns the
        // Composer.Companion.getEmpty() marker. Otherwise the existing object from rememberedValue() is reused.
        if (object == Composer.Companion.getEmpty()) {
            object = (Function0) () -> onClickNoOp();
            composer.updateRememberedValue(object);
        }
        Function0 onClick = (Function0) object;
        composer.endReplaceGroup();
        // Passes the remembered handler, so every recomposition hands TextButton the same object;
        // the trailing 438 and 1016 are forwarded unchanged.
        ButtonsKt.TextButton("Text Button", onClick, "textButton", null, null, null, null, null, 0.0f, null, composer, 438, 1016);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }
}
