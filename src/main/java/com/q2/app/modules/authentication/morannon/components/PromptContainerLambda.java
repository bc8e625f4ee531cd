/*
 * Holds every argument of one prompt container call so the call can be replayed. invoke receives a
 * Composer and an Integer changed value and forwards them, together with all stored fields, to
 * PromptContainerKt.recomposePromptContainer, returning whatever that call returns.
 */
package com.q2.app.modules.authentication.morannon.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PromptContainerLambda implements Function2 {
    public final String $icon;
    public final String $message;
    public final boolean $showError;
    public final boolean $showCancel;
    public final boolean $showDynamicButtons;
    public final BiometricsDynamicComponentState $state;
    public final Modifier $webMod;
    public final Function1 $updateBiometrics;
    public final Function1 $signInContent;
    public final Function0 $viewDismissed;
    /**
     * $changed and $default are passed on exactly as captured; only invoke's own second argument
     * differs from call to call.
     */
    public final int $changed;
    public final int $default;

    public PromptContainerLambda(String icon, String message, boolean showError, boolean showCancel, boolean showDynamicButtons, BiometricsDynamicComponentState state, Modifier webMod, Function1 updateBiometrics, Function1 signInContent, Function0 viewDismissed, int changed, int defaultMask) {
        this.$icon = icon;
        this.$message = message;
        this.$showError = showError;
        this.$showCancel = showCancel;
        this.$showDynamicButtons = showDynamicButtons;
        this.$state = state;
        this.$webMod = webMod;
        this.$updateBiometrics = updateBiometrics;
        this.$signInContent = signInContent;
        this.$viewDismissed = viewDismissed;
        this.$changed = changed;
        this.$default = defaultMask;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return PromptContainerKt.recomposePromptContainer(this.$icon, this.$message, this.$showError, this.$showCancel, this.$showDynamicButtons, this.$state, this.$webMod, this.$updateBiometrics, this.$signInContent, this.$viewDismissed, this.$changed, this.$default, (Composer) composer, (Integer) changed);
    }
}
