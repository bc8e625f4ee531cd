/*
 * Holds a fixed composable with two full-width auth buttons, a primary one and then a text one,
 * whose clicks do nothing.
 */
package com.q2.app.modules.inboundsso.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.q2.q2_ui_components_v2.components.AuthPrimaryButton
import com.q2.q2_ui_components_v2.components.AuthTextButton

/**
 * As a ColumnScope extension it needs a ColumnScope receiver, which it gets when passed as
 * BottomSheetFooter content in InboundSSOFooterLambda.
 */
internal val FooterButtonsLambda: @Composable ColumnScope.() -> Unit = {
    AuthPrimaryButton(
        text = "Button one",
        onClick = { },
        testTag = "primaryButton",
        modifier = Modifier.fillMaxWidth(),
    )
    AuthTextButton(
        text = "Button Two",
        onClick = { },
        testTag = "textButton",
        modifier = Modifier.fillMaxWidth(),
    )
}
