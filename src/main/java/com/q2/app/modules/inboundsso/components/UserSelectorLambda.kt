/*
 * Holds a fixed composable that shows UserSelectorGroup with no users, no selection and handlers
 * that do nothing.
 */
package com.q2.app.modules.inboundsso.components

import androidx.compose.runtime.Composable

internal val UserSelectorLambda: @Composable () -> Unit = {
    UserSelectorGroup(
        userList = emptyList(),
        selectedUser = null,
        onUserSelectorItemSelected = { },
        onUserSelectorItemDeleteClick = { },
    )
}
