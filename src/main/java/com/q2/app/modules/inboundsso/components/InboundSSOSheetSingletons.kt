package com.q2.app.modules.inboundsso.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Each field aliases a top-level lambda, so every reference shares one instance.
 */
internal object InboundSSOSheetSingletons {
    @JvmField
    val lambda1: @Composable (onClick: () -> Unit, color: Color) -> Unit =
        DeleteIconLambda

    @JvmField
    val lambda2: @Composable ColumnScope.() -> Unit =
        FooterButtonsLambda

    /**
     * lambda3 uses lambda2 of this object only when run.
     */
    @JvmField
    val lambda3: @Composable () -> Unit =
        InboundSSOFooterLambda

    @JvmField
    val lambda4: @Composable () -> Unit =
        UserSelectorLambda
}
