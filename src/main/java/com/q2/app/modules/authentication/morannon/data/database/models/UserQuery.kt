/*
 * Holds one user's name, whether biometrics were offered, and an optional last login date.
 */
package com.q2.app.modules.authentication.morannon.data.database.models

import java.util.Date

data class UserQuery(
	val username: String,
    val offeredBiometrics: Boolean,
	val lastLoginDate: Date?
)
