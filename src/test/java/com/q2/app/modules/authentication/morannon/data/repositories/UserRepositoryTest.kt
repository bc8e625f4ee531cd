/*
 * Exercises UserRepository against the Room authentication database: adding and deleting users,
 * biometric enrollment with a stored password, last-login dates, the opt-out ("declined") flag,
 * and opening a database left at schema version one. Each test gets a repository from the factory,
 * and the tables are cleared afterwards so no test sees another's users. The stored biometric
 * value is an opaque string that is only compared for equality.
 */
package com.q2.app.modules.authentication.morannon.data.repositories

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.q2.app.modules.authentication.morannon.data.database.AuthenticationDatabase
import com.q2.app.modules.authentication.morannon.domain.models.AuthType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {
    private lateinit var repository: UserRepository

    @Before
    fun setUp() {
        repository = UserRepositoryFactory().create(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() = runBlocking {
        // Room rejects clearAllTables on the main thread.
        withContext(Dispatchers.IO) {
            AuthenticationDatabase.getDatabase(ApplicationProvider.getApplicationContext()).clearAllTables()
        }
    }

    /**
     * single throws if the user is missing or listed twice, so every lookup also checks that names
     * are unique.
     */
    private suspend fun user(name: String) = repository.getUsers().single { it.username == name }

    @Test
    fun enrollsAUserInBiometricsReadsThePasswordBackAndUnenrolls() = runBlocking {
        repository.addUser("alice")
        repository.addUser("bob")
        // A fixed millisecond value makes the later date comparison exact.
        val passwordLogin = Date(1_700_000_000_000)
        repository.updateLoginTime("alice", passwordLogin, AuthType.Standard)

        // The enrolled value is exactly what getAuthData returns for Biometrics on the next line.
        repository.enrollInBiometrics("alice", "aXY=.Y2lwaGVy")

        assertEquals(AuthDataResult.Success("aXY=.Y2lwaGVy"), repository.getAuthData("alice", AuthType.Biometrics))
        assertTrue(user("alice").isEnrolledInBiometrics)
        // Enrollment is per user: the other user stays unenrolled.
        assertFalse(user("bob").isEnrolledInBiometrics)

        // a later biometric login updates the date in place and keeps the stored password
        val biometricLogin = Date(1_800_000_000_000)
        repository.updateLoginTime("alice", biometricLogin, AuthType.Biometrics)
        assertEquals(AuthDataResult.Success("aXY=.Y2lwaGVy"), repository.getAuthData("alice", AuthType.Biometrics))
        assertEquals(biometricLogin, user("alice").lastLoginDate)

        repository.unEnrollFromBiometrics("alice")

        // After unenrollment, biometric auth data comes back as an Error, not as an empty Success.
        assertTrue(repository.getAuthData("alice", AuthType.Biometrics) is AuthDataResult.Error)
        assertFalse(user("alice").isEnrolledInBiometrics)
        // the password login's date survives the unenrollment
        assertEquals(passwordLogin, user("alice").lastLoginDate)
        // Unenrolling removes no user from the list.
        assertEquals(setOf("alice", "bob"), repository.getUsers().map { it.username }.toSet())
    }

    @Test
    fun standardAuthDataIsNeverStoredAndUnknownUsersGetNoLoginTime() = runBlocking {
        repository.addUser("dave")
        // Updating the login time of a user never added must not create a row; the list holding
        // only dave proves it.
        repository.updateLoginTime("nobody", Date(), AuthType.Standard)

        // Standard auth data is never stored, so even a known user gets an Error.
        assertTrue(repository.getAuthData("dave", AuthType.Standard) is AuthDataResult.Error)
        assertNull(user("dave").lastLoginDate)
        assertEquals(listOf("dave"), repository.getUsers().map { it.username })
    }

    @Test
    fun aDeclinedUserIsOnlyAddedWhenForced() = runBlocking {
        // The opt-out flag can be recorded for a name that is not in the user list.
        repository.updateUserOptOutStatus("carol", true)
        assertTrue(repository.isUserDeclined("carol"))

        // A plain addUser skips a declined user.
        repository.addUser("carol")
        assertTrue(repository.getUsers().none { it.username == "carol" })

        // force adds the user anyway and clears the declined flag.
        repository.addUser("carol", force = true)
        assertFalse(repository.isUserDeclined("carol"))
        assertEquals(listOf("carol"), repository.getUsers().map { it.username })

        repository.updateUserOptOutStatus("carol", true)
        // The flag can be switched back off without adding or removing the user.
        repository.updateUserOptOutStatus("carol", false)
        assertFalse(repository.isUserDeclined("carol"))
    }

    @Test
    fun aDatabaseLeftBySchemaVersionOneOpensEmpty() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // no database opened yet in this process, and the file an earlier version of the app left
        AuthenticationDatabase.getDatabase(context).close()
        // Clears the singleton through reflection, so the next getDatabase opens the file again
        // instead of reusing the closed instance.
        AuthenticationDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        context.deleteDatabase("authentication_database")
        // Writes a version-1 file by hand: a users table with only a username column and one row.
        context.openOrCreateDatabase("authentication_database", Context.MODE_PRIVATE, null).use {
            it.execSQL("CREATE TABLE users (username TEXT NOT NULL PRIMARY KEY)")
            it.execSQL("INSERT INTO users VALUES ('alice')")
            it.version = 1
        }

        // Opening that file through the repository yields no users, so the old row is not carried
        // over.
        assertTrue(UserRepositoryFactory().create(context).getUsers().isEmpty())
    }

    @Test
    fun addAndEnrollMarksTheOfferAndDeletingTheUserRemovesItsEnrollment() = runBlocking {
        // The user opts out first, to show that adding with enrollment clears the flag.
        repository.updateUserOptOutStatus("erin", true)

        repository.addUserAndEnrollInBiometrics("erin", "c2FsdA==.ZGF0YQ==")

        val erin = user("erin")
        // Adding and enrolling in one call also marks the enrollment as offered.
        assertTrue(erin.offeredBiometricsEnrollment)
        assertTrue(erin.isEnrolledInBiometrics)
        assertFalse(repository.isUserDeclined("erin"))

        repository.deleteUser("erin")
        assertTrue(repository.getUsers().isEmpty())

        // Re-adding after deletion gives a fresh user: not enrolled, not offered, and with no
        // stored biometric data.
        repository.addUser("erin")
        assertFalse(user("erin").isEnrolledInBiometrics)
        assertFalse(user("erin").offeredBiometricsEnrollment)
        assertTrue(repository.getAuthData("erin", AuthType.Biometrics) is AuthDataResult.Error)
    }
}
