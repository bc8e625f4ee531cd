package com.q2.app.modules.authentication.morannon.data.database.models

/**
 * The ways a user can sign in. Stored by name in auth_provider_type_id (AuthProviderTypeConverter).
 */
enum class AuthProviderType {
    PASSWORD_USER_PROVIDED,
    PASSWORD_BIOMETRIC
}
