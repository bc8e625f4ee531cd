/*
 * Creates seven composable lambda wrappers once, when the class is initialized, each pairing a
 * fixed integer key with the shared INSTANCE of one ButtonsLambda class and passing false as the
 * second argument. Callers share these static Function2 objects rather than building new lambdas.
 */
package com.q2.q2_ui_components_v2.components;

import androidx.compose.runtime.internal.ComposableLambdaKt;

// Cached composable lambdas of Buttons.kt
public final class ButtonsComposableSingletons {
    public static final ButtonsComposableSingletons INSTANCE = new ButtonsComposableSingletons();

    /**
     * Each key given to composableLambdaInstance is repeated in the traceEventStart call of the matching ButtonsLambda class,
     * so change both together.
     */
    public static kotlin.jvm.functions.Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(-196265276, false, ButtonsLambda1.INSTANCE);

    /**
     * Wraps ButtonsLambda2, which draws the primary button; the later fields follow the same
     * pattern for ButtonsLambda3 to ButtonsLambda7.
     */
    public static kotlin.jvm.functions.Function2 lambda2 = ComposableLambdaKt.composableLambdaInstance(53097494, false, ButtonsLambda2.INSTANCE);

    public static kotlin.jvm.functions.Function2 lambda3 = ComposableLambdaKt.composableLambdaInstance(605158094, false, ButtonsLambda3.INSTANCE);

    public static kotlin.jvm.functions.Function2 lambda4 = ComposableLambdaKt.composableLambdaInstance(2147395799, false, ButtonsLambda4.INSTANCE);

    public static kotlin.jvm.functions.Function2 lambda5 = ComposableLambdaKt.composableLambdaInstance(2081405215, false, ButtonsLambda5.INSTANCE);

    public static kotlin.jvm.functions.Function2 lambda6 = ComposableLambdaKt.composableLambdaInstance(-2027447473, false, ButtonsLambda6.INSTANCE);

    public static kotlin.jvm.functions.Function2 lambda7 = ComposableLambdaKt.composableLambdaInstance(-157544553, false, ButtonsLambda7.INSTANCE);

    /**
     * Only lambda1 has an accessor; lambda2 to lambda7 are read as public static fields.
     */
    public final kotlin.jvm.functions.Function2 getLambda1() {
        return lambda1;
    }
}
