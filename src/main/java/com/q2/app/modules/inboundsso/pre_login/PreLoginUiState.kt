/*
 * Holds one immutable snapshot of pre-login values: loading and maintenance flags, messages,
 * biometrics state and the user selection.
 */
package com.q2.app.modules.inboundsso.pre_login

import com.q2.app.modules.authentication.morannon.components.BiometricsDynamicComponentState
import com.q2.app.modules.authentication.morannon.utils.UIMessage
import com.q2.app.modules.inboundsso.data.oauth_user_storage.OAuthUser

/**
 * Every field except loginButtonStringId has a default, so callers must always pass that id;
 * nullable fields start as null and the biometrics state starts as GONE.
 */
data class PreLoginUiState(
    val isLoading: Boolean = false,
    val isSystemInMaintenance: Boolean = false,
    val errorMsg: UIMessage? = null,
    val systemNotificationMsg: String? = null,
    val biometricsButtonState: BiometricsDynamicComponentState = BiometricsDynamicComponentState.GONE,
    val showBiometricsEnrollment: Boolean = false,
    val errorDialogMessage: Int? = null,
    val selectedUser: OAuthUser? = null,
    val userList: List<OAuthUser>? = null,
    val loginButtonStringId: Int
)
