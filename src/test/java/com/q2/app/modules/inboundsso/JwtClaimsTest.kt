/*
 * Checks which ID tokens JwtDTO accepts and that AuthenticatedUserJWT reads the sub claim, using
 * tokens built by hand. Each token joins a fixed header, the test's payload and a fixed third
 * part, each base64url-encoded without padding. Since the header and third part never change, only
 * the payload claims decide each outcome.
 */
package com.q2.app.modules.inboundsso

import com.q2.app.modules.inboundsso.data.AuthenticatedUserJWT
import com.q2.app.modules.inboundsso.data.oauth_user_storage.JwtDTO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Base64

/** The ID token claims the module reads: the id (sub) and the user name (preferred_username). */
@RunWith(RobolectricTestRunner::class)
class JwtClaimsTest {
    private val jwtDTO = JwtDTO("null", "null")

    private fun jwt(payload: String): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        return encoder.encodeToString("""{"alg":"RS256"}""".toByteArray()) + "." +
            encoder.encodeToString(payload.toByteArray()) + ".c2lnbmF0dXJl"
    }

    @After
    fun tearDown() = AuthenticatedUserJWT.logout()

    @Test
    fun tokenWithBothClaimsIsValidEvenWhenItsPayloadUsesTheUrlAlphabet() {
        // The payload text is chosen so its encoding contains '_' or '-', which the next lines
        // check.
        val token = jwt("""{"sub":"alice@example.test","preferred_username":"who???"}""")
        val payload = token.split(".")[1]
        assertTrue("payload uses the base64url alphabet", payload.contains('_') || payload.contains('-'))

        assertTrue(jwtDTO.isIdTokenValid(token))
        // getSubToken reads from the token stored here, not from an argument.
        AuthenticatedUserJWT.idToken = token
        assertEquals("alice@example.test", AuthenticatedUserJWT.getSubToken())
    }

    @Test
    fun tokenWithoutUserNameOrWithEmptyIdIsRejected() {
        assertFalse(jwtDTO.isIdTokenValid(jwt("""{"sub":"alice@example.test"}""")))
        // An empty sub is rejected even with a user name present, and a string with no JWT parts
        // is rejected outright.
        assertFalse(jwtDTO.isIdTokenValid(jwt("""{"sub":"","preferred_username":"alice"}""")))
        assertFalse(jwtDTO.isIdTokenValid("not-a-jwt"))
    }
}
