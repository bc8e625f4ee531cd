package com.q2.app.core.utils

/** Keys of values the app keeps in its preferences and secure storage. */
object StorageKeys {
    const val LOGIN_LAST_USED = "login_last_used"
    const val LAST_USERNAME = "last_username"
}
