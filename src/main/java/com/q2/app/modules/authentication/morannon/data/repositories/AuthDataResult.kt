/*
 * Represents an auth-data lookup as either a data string or the exception that stopped it.
 */
package com.q2.app.modules.authentication.morannon.data.repositories

sealed class AuthDataResult {
	data class Error(val exception: Exception): AuthDataResult()
	data class Success(val authData: String): AuthDataResult()
}
