/*
 * Holds a user's sign-in details and derives a masked username for display. Usernames that fully
 * match an email pattern keep their domain and have their local part masked; any other username
 * shows at most its last four characters.
 */
package com.q2.app.modules.authentication.morannon.domain.models

import java.util.Date

data class User(
    val username: String,
    val lastLoginDate: Date?,
    val offeredBiometricsEnrollment: Boolean,
    val isEnrolledInBiometrics: Boolean
) {
    val maskedUsername: String
        get() = maskUsername(username)

    private fun isEmail(value: String): Boolean {
        val pattern = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}"
        return Regex(pattern).matches(value)
    }

    private fun maskEmail(value: String): String {
        val atSymbolLocation = value.indexOf('@')
        // isEmail has already matched, so '@' exists; the domain part keeps the '@'.
        var emailName = value.substring(0, atSymbolLocation)
        val emailDomain = value.substring(atSymbolLocation, value.length)

        emailName = maskEmailName(emailName)

        return emailName + emailDomain
    }

    private fun maskEmailName(value: String): String {
        when {
            // Six or more characters keep two at each end, so "johnsmith" becomes "jo*****th".
            value.length >= 6 -> {
                return value.replaceRange(
                    2, value.length - 2, "*".repeat(value.length - 4)
                )
            }

            // Three to five characters keep both ends and collapse the middle to one star, so
            // "alice" becomes "a*e".
            value.length >= 3 -> {
                return value.replaceRange(1, value.length - 1, "*")
            }

            else -> {
                return value.replaceRange(0, value.length, "*".repeat(value.length))
            }
        }
    }

    private fun maskNonEmail(value: String): String {
        // A non-empty value always hides at least one character: "abc" becomes "*bc", "banker01"
        // becomes "****er01", and an empty value stays empty.
        val length = (value.length - 1).coerceAtLeast(0)
        val lettersToShow = 4.coerceAtMost(length)
        val lettersToHide = value.length - lettersToShow

        return value.replaceRange(0, lettersToHide, "*".repeat(lettersToHide))
    }

    private fun maskUsername(username: String): String {
        return if (isEmail(username)) maskEmail(username) else maskNonEmail(username)
    }
}
