package com.q2.q2_ui_components_v2.components;

import androidx.compose.runtime.internal.ComposableLambdaKt;

// Cached composable lambdas of Checkbox.kt
public final class CheckboxComposableSingletons {
    public static final CheckboxComposableSingletons INSTANCE = new CheckboxComposableSingletons();

    /**
     * The key -368558820 is also passed to traceEventStart in CheckboxLambda1. Keep both equal.
     */
    public static kotlin.jvm.functions.Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(-368558820, false, CheckboxLambda1.INSTANCE);

    public final kotlin.jvm.functions.Function2 getLambda1() {
        return lambda1;
    }
}
