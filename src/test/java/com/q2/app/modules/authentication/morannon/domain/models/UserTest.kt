/*
 * Pins down maskedUsername for email-like and other names, through a helper that builds a User
 * from just a name.
 */
package com.q2.app.modules.authentication.morannon.domain.models

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserTest {
    private fun masked(name: String) = User(name, null, false, false).maskedUsername

    @Test
    fun masksEmailNamesByLengthAndKeepsTheDomain() {
        // Email names: 7 local characters keep two at each end with three stars, 4 keep one at
        // each end, and 2 are fully starred; the domain is always kept.
        assertEquals("ab***fg@bank.com", masked("abcdefg@bank.com"))
        assertEquals("a*d@bank.com", masked("abcd@bank.com"))
        assertEquals("**@bank.com", masked("ab@bank.com"))
    }

    @Test
    fun masksOtherNamesShowingAtMostTheLastFour() {
        // Other names: 8 characters show the last four, "ab" shows only its last character, and an
        // empty name stays empty.
        assertEquals("****th99", masked("jsmith99"))
        assertEquals("*b", masked("ab"))
        assertEquals("", masked(""))
    }
}
