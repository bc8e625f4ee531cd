package com.q2.q2_ui_components_v2.components;

import androidx.compose.runtime.internal.c_2;

// Cached composable lambdas of Checkbox.kt
public final class CheckboxComposableSingletons {
    public static final CheckboxComposableSingletons INSTANCE = new CheckboxComposableSingletons();

    /**
     * The key -368558820 is also passed to p_2.Q in CheckboxLambda1. Keep both equal.
     */
    public static w9.p_2 lambda1 = c_2.b(-368558820, false, CheckboxLambda1.INSTANCE);

    public final w9.p_2 getLambda1() {
        return lambda1;
    }
}
