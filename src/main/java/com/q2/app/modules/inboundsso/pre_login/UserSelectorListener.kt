package com.q2.app.modules.inboundsso.pre_login

/**
 * The selector is off unless a caller enables it. The callbacks have no defaults.
 */
data class UserSelectorListener(
    val isUserSelectorEnabled: Boolean = false,
    val onUserSelectorSheetCancelRequest: (Any?) -> Unit,
    val onAddAnAccountClick: () -> Unit,
    val onUserSelectorItemSelected: (Any?) -> Unit,
    val onUserSelectorItemDeleteClick: (Any?) -> Unit
)
