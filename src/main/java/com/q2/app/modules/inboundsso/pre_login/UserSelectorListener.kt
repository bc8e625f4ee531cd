/*
 * Bundles the user selector's enabled flag with callbacks for cancelling, adding an account, and
 * selecting or deleting a stored OAuth user.
 */
package com.q2.app.modules.inboundsso.pre_login

import com.q2.app.modules.inboundsso.data.oauth_user_storage.OAuthUser

/**
 * The cancel callback takes a nullable user, while select and delete always receive one.
 */
data class UserSelectorListener(
    val isUserSelectorEnabled: Boolean = false,
    val onUserSelectorSheetCancelRequest: (OAuthUser?) -> Unit,
    val onAddAnAccountClick: () -> Unit,
    val onUserSelectorItemSelected: (OAuthUser) -> Unit,
    val onUserSelectorItemDeleteClick: (OAuthUser) -> Unit
)
