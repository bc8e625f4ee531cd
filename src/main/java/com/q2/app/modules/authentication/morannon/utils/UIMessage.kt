/*
 * Holds a user-facing message as either a string resource id or literal text, and turns either
 * kind into a String.
 */
package com.q2.app.modules.authentication.morannon.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

sealed class UIMessage {
    data class Resource(val msgCode: Int) : UIMessage()
    data class Text(val msgString: String) : UIMessage()

    /**
     * Composable because stringResource reads resources from the current composition, so it can
     * only be called from composable code.
     */
    @Composable
    fun getUIString(): String {
        return when (this) {
            is Resource -> stringResource(msgCode)
            is Text -> msgString
        }
    }
}
