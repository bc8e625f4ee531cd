package com.q2.app.modules.inboundsso.components

import androidx.compose.runtime.Composable
import com.q2.q2_ui_components_v2.components.BottomSheetDefaults

/**
 * Reads InboundSSOSheetSingletons.footerButtons only when invoked, so object initialization never loops
 * back here.
 */
internal val InboundSSOFooterLambda: @Composable () -> Unit = {
    BottomSheetDefaults.BottomSheetFooter(
        testTag = "inboundSSOSheetFooter",
        content = InboundSSOSheetSingletons.footerButtons,
    )
}
