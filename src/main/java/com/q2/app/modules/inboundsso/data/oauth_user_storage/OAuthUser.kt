package com.q2.app.modules.inboundsso.data.oauth_user_storage

import java.util.Date
import kotlin.math.max
import kotlin.math.min

data class OAuthUser(
    val id: String,
    val username: String?,
    val lastLoginDate: Date?,
    val offeredBiometrics: Boolean,
    val encryptedRefreshToken: String?,
) {
    /**
     * Null for a null or empty username.
     */
    fun getMaskedUsername(): String? =
        if (!username.isNullOrEmpty()) maskUsername(username) else null

    private fun isEmail(input: String): Boolean {
        // The whole string must match, with a final label of 2 to 64 letters.
        val emailRegex = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}".toRegex()
        return emailRegex.matches(input)
    }

    private fun maskEmail(email: String): String {
        // Get user name portion of email
        val indexOfAt = email.indexOf('@')
        val emailName = email.substring(0, indexOfAt)
        // The domain keeps the '@' and is never masked.
        val domain = email.substring(indexOfAt, email.length)
        return maskEmailName(emailName) + domain
    }

    private fun maskEmailName(name: String): String {
        // Mask all but the first and last two characters if possible
        if (name.length >= 6) {
            // 6 or more characters keep the first and last two, e.g. "abcdefgh" becomes
            // "ab****gh".
            return name.replaceRange(2, name.length - 2, "*".repeat(name.length - 4))
        }

        // Replace all but the first and last characters with a single asterisk
        if (name.length >= 3) {
            // 3 to 5 characters collapse the middle to one asterisk, e.g. "abcd" becomes "a*d".
            return name.replaceRange(1, name.length - 1, "*")
        }

        // Mask all
        return name.replaceRange(0, name.length, "*".repeat(name.length))
    }

    private fun maskNonEmail(username: String): String {
        // Mask all but the last four characters at most
        val maskedCharacters = min(4, max(0, username.length - 1))
        return username.replaceRange(
            startIndex = 0,
            endIndex = username.length - maskedCharacters,
            replacement = "*".repeat(username.length - maskedCharacters)
        )
    }

    private fun maskUsername(input: String): String = if (isEmail(input)) {
        maskEmail(input)
    } else {
        maskNonEmail(input)
    }

    fun isEnrolledInBiometrics(): Boolean {
        // Enrolment is inferred only from a non-empty stored refresh token.
        return !encryptedRefreshToken.isNullOrEmpty()
    }
}
