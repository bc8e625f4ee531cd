/*
 * Gathers the sheet's composable pieces as static JVM fields on one object. Each field points at a
 * top-level lambda defined in its own file, so every caller shares the same instance.
 */
package com.q2.app.modules.inboundsso.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object InboundSSOSheetSingletons {
    @JvmField
    val deleteIcon: @Composable (onClick: () -> Unit, color: Color) -> Unit =
        DeleteIconLambda

    @JvmField
    val footerButtons: @Composable ColumnScope.() -> Unit =
        FooterButtonsLambda

    /**
     * footer uses footerButtons of this object only when run.
     */
    @JvmField
    val footer: @Composable () -> Unit =
        InboundSSOFooterLambda

    @JvmField
    val userSelector: @Composable () -> Unit =
        UserSelectorLambda
}
