/*
 * A closed set of two sign-in methods: standard or biometric.
 */
package com.q2.app.modules.authentication.morannon.domain.models

sealed class AuthType {
    data object Standard : AuthType()
    data object Biometrics : AuthType()
}
