/*
 * Draws an AuthNegativeButton whose label is "Neutral Button" and whose test tag is
 * "authNegativeButton", with a click handler that does nothing. When not skipped, it remembers
 * that handler under replace-group key -112173854. It then passes the handler, the label, the tag,
 * two nulls and the ints 438 and 24 to ButtonsKt.AuthNegativeButton.
 */
package com.q2.q2_ui_components_v2.components;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ButtonsLambda5 implements kotlin.jvm.functions.Function2 {
    public static final ButtonsLambda5 INSTANCE = new ButtonsLambda5();

    /**
     * Returns Unit.INSTANCE and nothing more; the remembered Function0 just calls it.
     */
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
        // The trace key matches this lambda's key in ButtonsComposableSingletons, and the event is
        // closed only if tracing is still in progress after drawing.
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(2081405215, changed, -1, "com.q2.q2_ui_components_v2.components.ComposableSingletons$ButtonsKt.lambda-5.<anonymous> (Buttons.kt:385)");
        }
        composer.startReplaceGroup(-112173854);
        Object object = composer.rememberedValue();
        // A handler is created and passed to composer.updateRememberedValue only if composer.rememberedValue() yields the Composer.Companion.getEmpty()
        // marker. Otherwise the object from rememberedValue() is cast and used.
        if (object == Composer.Companion.getEmpty()) {
            object = (Function0) () -> onClickNoOp();
            composer.updateRememberedValue(object);
        }
        Function0 onClick = (Function0) object;
        composer.endReplaceGroup();
        ButtonsKt.AuthNegativeButton("Neutral Button", onClick, "authNegativeButton", null, null, composer, 438, 24);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }
}
