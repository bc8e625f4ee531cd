package com.q2.app.modules.authentication.morannon.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;

import functions.Function0;
import functions.Function2;

import stdlib.Unit;

public final class SystemMaintenanceDialogKt {

    public static final void SystemMaintenanceDialog(Composer composer, final int changed) {
        Object value$iv;
        // This key and the matching endRestartGroup must stay paired; the restart group lets this
        // dialog recompose on its own.
        Composer $composer3 = composer.startRestartGroup(291965842);
        // The function takes no parameters, so the body is skipped unless the call is forced or
        // the composer cannot skip.
        if (changed != 0 || !$composer3.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(291965842, changed, -1, "com.q2.app.modules.authentication.morannon.components.SystemMaintenanceDialog (SystemMaintenanceDialog.kt:22)");
            }
            $composer3.startReplaceGroup(1457644562);
            value$iv = $composer3.rememberedValue();
            // The dismiss lambda is created once and remembered, so Dialog receives the same
            // instance on every recomposition.
            if (value$iv == Composer.Companion.getEmpty()) {
                // Dismiss requests are ignored
                value$iv = (Function0) new Function0() {
                    @Override
                    public final Object invoke() {
                        Unit SystemMaintenanceDialog$lambda$1$lambda$0;
                        SystemMaintenanceDialog$lambda$1$lambda$0 = SystemMaintenanceDialogKt.SystemMaintenanceDialog$lambda$1$lambda$0();
                        return SystemMaintenanceDialog$lambda$1$lambda$0;
                    }
                };
                $composer3.updateRememberedValue(value$iv);
            }
            $composer3.endReplaceGroup();
            // The first two false values keep back presses and outside taps from closing the
            // dialog. Mask 4 leaves the third argument at its default.
            DialogProperties properties$iv$iv = new DialogProperties(false, false, false, 4, null);
            AndroidDialog_androidKt.Dialog((Function0) value$iv, properties$iv$iv, ComposableSingletons$SystemMaintenanceDialogKt.INSTANCE.getLambda_2$morannon_release(), $composer3, 438, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer3.skipToGroupEnd();
        }
        // The result is null when nothing in the body needs a restart. Otherwise the callback
        // reruns this function with the same flags.
        ScopeUpdateScope endRestartGroup = $composer3.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit SystemMaintenanceDialog$lambda$2;
                    SystemMaintenanceDialog$lambda$2 = SystemMaintenanceDialogKt.SystemMaintenanceDialog$lambda$2(changed, (Composer) obj, ((Integer) obj2).intValue());
                    return SystemMaintenanceDialog$lambda$2;
                }
            });
        }
    }

    private static final Unit SystemMaintenanceDialog$lambda$1$lambda$0() {
        return Unit.INSTANCE;
    }

    private static final Unit SystemMaintenanceDialog$lambda$2(int $changed, Composer $composer, int i) {
        // ORing in 1 makes the flags nonzero. The restarted call therefore passes the check at the
        // top and redraws instead of skipping.
        SystemMaintenanceDialog($composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Preview that shows the same dialog as SystemMaintenanceDialog, passing 0 so nothing is
     * forced.
     */
    public static final void SystemMaintenanceDialogPreview(Composer composer, final int changed) {
        Composer $composer = composer.startRestartGroup(-745849154);
        if (changed != 0 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-745849154, changed, -1, "com.q2.app.modules.authentication.morannon.components.SystemMaintenanceDialogPreview (SystemMaintenanceDialog.kt:62)");
            }
            SystemMaintenanceDialog($composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit SystemMaintenanceDialogPreview$lambda$3;
                    SystemMaintenanceDialogPreview$lambda$3 = SystemMaintenanceDialogKt.SystemMaintenanceDialogPreview$lambda$3(changed, (Composer) obj, ((Integer) obj2).intValue());
                    return SystemMaintenanceDialogPreview$lambda$3;
                }
            });
        }
    }

    private static final Unit SystemMaintenanceDialogPreview$lambda$3(int $changed, Composer $composer, int i) {
        SystemMaintenanceDialogPreview($composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }
}
