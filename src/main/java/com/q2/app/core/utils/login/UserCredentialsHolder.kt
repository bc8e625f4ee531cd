package com.q2.app.core.utils.login

/** Process-wide holder of the signed-in user's id and the identity provider's id token. */
class UserCredentialsHolder private constructor() {
    var idToken: String? = null
    var userId: Int = 0

    companion object {
        private val instance = UserCredentialsHolder()

        @JvmStatic
        fun getInstance(): UserCredentialsHolder = instance
    }
}
