package com.q2.app.modules.authentication.morannon.data.service.models

/**
 * Kind of a login failure that the server returned.
 */
enum class LogonUserError {
    MOBILEWS_GENERIC,
    MOBILEWS_SECURITY_BLOCK
}
