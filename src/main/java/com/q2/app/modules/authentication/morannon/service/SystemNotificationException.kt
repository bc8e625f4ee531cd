package com.q2.app.modules.authentication.morannon.service

/**
 * Exception thrown for issues involving system notifications.
 *
 * @property msg The message for the issue.
 */
data class SystemNotificationException(val msg: String) : Exception(msg)
