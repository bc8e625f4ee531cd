package com.q2.app.modules.authentication.morannon.data.repositories

import com.q2.app.modules.authentication.morannon.domain.models.AuthType

/**
 * Native login against the mobile web service, with a password or a biometrics-stored one.
 */
interface Q2AuthRepository {
    suspend fun login(username: String, password: String, type: AuthType): Q2AuthResult
}
