package com.q2.app.modules.authentication.morannon.service

/** The result of fetching a system notification. */
sealed class SystemNotificationResult {
    /**
     * The fetch was successful.
     *
     * @property notificationMsg The notification message.
     */
    data class Success(val notificationMsg: String) : SystemNotificationResult()

    /**
     * The fetch failed.
     *
     * @property e The exception thrown while fetching the system notification.
     */
    data class Error(val e: Exception) : SystemNotificationResult()
}
