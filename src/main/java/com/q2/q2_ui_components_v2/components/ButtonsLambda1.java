package com.q2.q2_ui_components_v2.components;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

/**
 * Empty body: apart from the trace calls that isTraceInProgress() guards it does nothing.
 */
public final class ButtonsLambda1 implements kotlin.jvm.functions.Function2 {
    public static final ButtonsLambda1 INSTANCE = new ButtonsLambda1();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When the low two bits of changed equal 2 and composer.getSkipping() is true, it returns after
        // composer.skipToGroupEnd() without the trace calls.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-196265276, changed, -1, "com.q2.q2_ui_components_v2.components.ComposableSingletons$ButtonsKt.lambda-1.<anonymous> (Buttons.kt:35)");
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }
}
