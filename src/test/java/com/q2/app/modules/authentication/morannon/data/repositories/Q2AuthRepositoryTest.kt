/*
 * Exercises the auth repository's login against the local mobile web service from
 * MobileWebServiceRule, and against hand-written LoginService and IEasyManager objects. Each test
 * starts from an emptied error catalogue and a rerun of Application.onCreate, and uses a
 * UserRepository from its factory. The authentication database is emptied after each test. Results
 * are compared as whole Q2AuthResult values: a Success with status, token and cookies, or an Error
 * carrying exactly the text from the catalogue or from LoginErrorsService.
 */
package com.q2.app.modules.authentication.morannon.data.repositories

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.q2.app.modules.authentication.morannon.data.database.AuthenticationDatabase
import com.q2.app.modules.authentication.morannon.data.service.LoginErrorsService
import com.q2.app.modules.authentication.morannon.data.service.LoginService
import com.q2.app.modules.authentication.morannon.data.service.models.LogonUserError
import com.q2.app.modules.authentication.morannon.data.service.models.LogonUserResult
import com.q2.app.modules.authentication.morannon.domain.models.AuthType
import com.q2.app.modules.authentication.morannon.utils.ErrorsUtils
import com.q2.app.q2_modules.mob_modules.easysol.EasyManager
import com.q2.app.q2_modules.mob_modules.easysol.EasySolutionsResult
import com.q2.app.q2_modules.mob_modules.easysol.IEasyManager
import com.q2.app.ws.MobileWebServiceRule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Q2AuthRepositoryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    @get:Rule
    val server = MobileWebServiceRule()
    private lateinit var users: UserRepository

    @Before
    fun setUp() {
        // as in a new process: the error catalogue unread until the app starts
        ErrorsUtils::class.java.getDeclaredField("errors").apply { isAccessible = true }.set(null, JSONObject())
        (context as android.app.Application).onCreate()
        users = UserRepositoryFactory().create(context)
    }

    @After
    fun tearDown() = runBlocking {
        // Room rejects clearAllTables on the main thread, so it runs on the IO dispatcher.
        withContext(Dispatchers.IO) { AuthenticationDatabase.getDatabase(context).clearAllTables() }
    }

    /**
     * Reads the asset fresh on each call, so the expected text does not depend on what ErrorsUtils
     * holds at that moment.
     */
    private fun catalogue(key: String) =
        JSONObject(context.assets.open("conf/error-messages.json").reader().readText()).getString(key)

    @Test
    fun passwordLoginSucceedsWithTheRightPasswordAndShowsTheCatalogueTextForAWrongOne() = runBlocking {
        val auth = Q2AuthRepositoryFactory().create(context, users)

        // The cast makes the test fail at once if the right password produced an Error.
        val success = auth.login("alice", "alice-Pa55", AuthType.Standard) as Q2AuthResult.Success
        assertEquals(200, success.status)
        assertEquals(0, success.errorReturnCode)
        assertEquals("alice", success.username)
        assertTrue(success.q2Token.isNotEmpty())
        // The service's session cookie must be passed through in setCookies.
        assertTrue(success.setCookies.any { it.startsWith("mobilews_session=") })

        // A wrong password must map to the catalogue's hydra101 text, compared as a whole Error
        // value.
        assertEquals(Q2AuthResult.Error(catalogue("hydra101")), auth.login("alice", "wrong", AuthType.Standard))
    }

    @Test
    fun anUnreachableServiceGivesTheGenericError() = runBlocking {
        // With the server stopped before the repository is built, the failed connection must yield
        // LoginErrorsService's generic message rather than any catalogue entry.
        server.stop()
        val auth = Q2AuthRepositoryFactory().create(context, users)

        assertEquals(
            Q2AuthResult.Error(LoginErrorsService(context).genericErrorMessage),
            auth.login("alice", "alice-Pa55", AuthType.Standard)
        )
    }

    @Test
    fun aRejectedBiometricLoginUnenrollsTheUserAndABlockedOneIsNeverSent() = runBlocking {
        // The user is enrolled first so that a failed biometric login has an enrollment to remove.
        users.addUserAndEnrollInBiometrics("bob", "aXY=.Y2lwaGVy")
        val errors = LoginErrorsService(context)
        val sent = mutableListOf<String>()
        // Records every username it is asked to log in and always fails, with MOBILEWS_GENERIC,
        // body "{}", message "server text" and code -193.
        val staleCredentials = object : LoginService {
            override suspend fun loginUser(username: String, password: String): LogonUserResult {
                sent += username
                return LogonUserResult.Failure(LogonUserError.MOBILEWS_GENERIC, "{}", "server text", -193)
            }
        }

        val standard = Q2AuthRepositoryImpl(staleCredentials, errors, EasyManager, users)
        // On a standard login the server's own message is passed through and the biometric
        // enrollment is kept.
        assertEquals(Q2AuthResult.Error("server text"), standard.login("bob", "old", AuthType.Standard))
        assertTrue(users.getUsers().single().isEnrolledInBiometrics)

        // The same failure on a biometric login gives biometricsResetMessage instead and unenrolls
        // the user.
        assertEquals(Q2AuthResult.Error(errors.biometricsResetMessage), standard.login("bob", "old", AuthType.Biometrics))
        assertFalse(users.getUsers().single().isEnrolledInBiometrics)

        // Blocks continuation for every username.
        val blocking = object : IEasyManager {
            override fun shouldEasySolutionsBlockActionContinuation(username: String) = EasySolutionsResult(true)
        }
        val blocked = Q2AuthRepositoryImpl(staleCredentials, errors, blocking, users)
        assertEquals(Q2AuthResult.Error(errors.securityBlockedMessage), blocked.login("bob", "old", AuthType.Standard))
        // Only the two earlier logins reached loginUser, so the blocked attempt was stopped before
        // any request was sent.
        assertEquals(listOf("bob", "bob"), sent)
    }
}
