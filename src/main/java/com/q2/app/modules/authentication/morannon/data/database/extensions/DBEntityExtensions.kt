/*
 * Builds the declined-user database entity from a username, keeping only a digest of the name
 * rather than the name itself.
 */
package com.q2.app.modules.authentication.morannon.data.database.extensions

import com.q2.app.modules.authentication.morannon.data.database.entities.DeclinedUserEntity

import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Base64

// Stores the username as a Base64-encoded SHA-256 hash.
fun String.toDeclinedUserEntity() : DeclinedUserEntity {
	val digest = MessageDigest.getInstance("SHA-256")
	// Fixed UTF-8 bytes make equal usernames always produce equal hashes.
	val hash = digest.digest(this.toByteArray(StandardCharsets.UTF_8))
	return DeclinedUserEntity(
		String(Base64.getEncoder().encode(hash), Charsets.UTF_8)
	)
}
