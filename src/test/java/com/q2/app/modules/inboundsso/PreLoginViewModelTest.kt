/*
 * Exercises PreLoginViewModel directly. Each one is built through its factory with the module's
 * SdkUtils, the assets, a user store and a BiometricAuthenticator, while OktaHost drives the
 * browser steps and the bank calls go to the rule's service. setUp makes the InboundSSOModule from
 * SdkModuleStore and hosts a bare Fragment in an AppCompatActivity, which the view model needs for
 * the browser and the biometric prompt. Helpers mark a finger as enrolled, succeed the prompt on
 * screen, and store a user whose refresh token was encrypted through that prompt. The tests cover
 * sign-in with enrolment, a refused bank login, refused or undecryptable biometric logins, token
 * rotation and deleting a stored user.
 */
package com.q2.app.modules.inboundsso

import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.q2.app.core.utils.Settings
import com.q2.app.modules.authentication.morannon.biometrics.BiometricAuthenticator
import com.q2.app.modules.authentication.morannon.biometrics.BiometricAuthenticator.BiometricAuthResult
import com.q2.app.modules.authentication.morannon.biometrics.BiometricsKeyStore
import com.q2.app.modules.authentication.morannon.components.BiometricsDynamicComponentState
import com.q2.app.modules.authentication.morannon.utils.UIMessage
import com.q2.app.modules.inboundsso.data.AuthenticatedUserJWT
import com.q2.app.modules.inboundsso.data.InboundSSOPreferences
import com.q2.app.modules.inboundsso.data.oauth_user_storage.InboundSSOUserBehavior
import com.q2.app.modules.inboundsso.data.oauth_user_storage.OAuthUser
import com.q2.app.modules.inboundsso.data.oauth_user_storage.multiuser.MultiUserBehavior
import com.q2.app.modules.inboundsso.data.oauth_user_storage.multiuser.db.OAuthUserDatabase
import com.q2.app.modules.inboundsso.data.oauth_user_storage.single_user.SingleUserBehavior
import com.q2.app.modules.inboundsso.data.oauth_user_storage.single_user.SingleUserStorage
import com.q2.app.modules.inboundsso.biometrics.BiometricsDataStore
import com.q2.app.modules.inboundsso.pre_login.PreLoginViewModel
import com.q2.app.q2_modules.SdkModuleStore
import com.q2.app.ws.MobileWebServiceRule
import com.q2.app.ws.ServiceBuilder
import com.q2.app.ws.ServiceCallsV2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import java.util.Base64
import java.util.Date

/**
 * The pre-login view model against the identity provider stand-in (through Okta's SDK and the
 * browser steps of OktaHost) and the mobile web service stand-in, with the module made as the
 * app makes its AuthenticationModule.
 */
@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class PreLoginViewModelTest {
    @get:Rule
    val bank = MobileWebServiceRule()
    /**
     * The module SdkModuleStore made, cast because these tests need its sdkUtils.
     */
    private lateinit var module: InboundSSOModule
    /**
     * A fragment with no view, used only as the host for browser launches and biometric prompts.
     */
    private lateinit var fragment: Fragment

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        OktaHost.idp.setSignedInUser("alice@example.test")
        SdkModuleStore.initialize({ TestSdkUtils(app) }, Settings.getInstance().getAllSettings(app))
        module = SdkModuleStore.authModule as InboundSSOModule
        // setup() takes the activity to resumed, so commitNow attaches the fragment at once and
        // requireContext works.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
    }

    @After
    fun tearDown() {
        AuthenticatedUserJWT.logout()
    }

    /** A fresh single-user store (GlobalModuleComponents keeps one per process, this is one per test). */
    private fun singleUserStore() = fragment.requireContext().let {
        SingleUserBehavior(SingleUserStorage(it), ServiceBuilder.getMainService().create(ServiceCallsV2::class.java), BiometricsDataStore(it))
    }

    /**
     * Each call creates a new view model outside any ViewModelStore, so a second call acts as a
     * fresh screen.
     */
    private fun viewModel(userBehavior: InboundSSOUserBehavior = singleUserStore()) =
        PreLoginViewModel.PreLoginViewModelFactory(
            module.sdkUtils,
            fragment.requireContext().assets,
            userBehavior,
            BiometricAuthenticator(BiometricManager.from(fragment.requireContext())),
        ).create(PreLoginViewModel::class.java)

    /**
     * Base64url-decodes the JWT payload, its second dot-separated part, without checking the
     * signature.
     */
    private fun claims(jwt: String) = String(Base64.getUrlDecoder().decode(jwt.split(".")[1]))

    /** Browser sign-in, biometrics enrolled or "not now", then the bank login that yields the session token. */
    private fun signIn(viewModel: PreLoginViewModel, enrollInBiometrics: Boolean = false) {
        viewModel.oauthAuthorization(fragment)
        OktaHost.completeBrowserFlow()
        // Waits only for the enrolment offer, so this helper needs a flow that reaches it.
        OktaHost.idleUntil { viewModel.uiState.value.showBiometricsEnrollment }
        viewModel.biometricsEnrollmentFinished(enrollInBiometrics, fragment)
        // Enrolling opens a biometric prompt to encrypt the refresh token, which the touch
        // completes.
        if (enrollInBiometrics) touchSensor()
    }

    /** A phone with an enrolled biometric. */
    private fun enrollFinger() {
        val sensor = fragment.requireContext().getSystemService(android.hardware.biometrics.BiometricManager::class.java)
        Shadow.extract<ShadowBiometricManager>(sensor).setCanAuthenticate(true)
    }

    /** The user's finger on the sensor, for the prompt on screen. */
    private fun touchSensor() {
        // The first idle lets the prompt start a session; the second delivers its success
        // callback.
        shadowOf(Looper.getMainLooper()).idle()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun signInThroughTheIdentityProviderStoresTheUserAndEndsInABankSessionToken() {
        enrollFinger()
        val viewModel = viewModel()

        signIn(viewModel, enrollInBiometrics = true)
        // The bank login runs after enrolment, so the test waits for the session token separately.
        OktaHost.idleUntil { !viewModel.q2Token.value.isNullOrEmpty() }

        // The id token's claims must name the account the provider signed in.
        assertTrue(claims(AuthenticatedUserJWT.idToken!!).contains("\"preferred_username\":\"alice@example.test\""))
        assertEquals("alice@example.test", AuthenticatedUserJWT.getSubToken())
        assertNotNull(AuthenticatedUserJWT.refreshToken)
        // the enrolled user is stored, and the next screen starts with it and its biometric login
        val next = viewModel()
        next.onCreate(fragment)
        OktaHost.idleUntil { next.uiState.value.selectedUser != null }
        assertEquals("alice@example.test", next.uiState.value.selectedUser?.id)
        // The stored user was enrolled, so the biometric button starts enabled.
        assertEquals(BiometricsDynamicComponentState.ENABLED, next.uiState.value.biometricsButtonState)
    }

    @Test
    fun refusedBankLoginSignsOutOfTheIdentityProviderAndShowsTheGenericError() {
        OktaHost.idp.setSignedInUser("carol@example.test") // not a user of the bank
        val viewModel = viewModel()

        signIn(viewModel)
        // The second browser flow is the sign-out the view model starts after the bank refusal;
        // its URI is returned for the check below.
        val logout: Uri = OktaHost.completeBrowserFlow()
        OktaHost.idleUntil { !viewModel.uiState.value.isLoading }

        // Only the part before the query is compared, so its parameters may vary.
        assertEquals("com.example.mobile.production:/logout", logout.toString().substringBefore('?'))
        // The refusal clears both the provider's id token and the session token.
        assertNull(AuthenticatedUserJWT.idToken)
        assertNull(viewModel.q2Token.value)
        assertEquals(
            UIMessage.Resource(R.string._t_mob_android_login_generic_error),
            viewModel.uiState.value.errorMsg,
        )
    }

    /** Alice enrolled in biometric login with the refresh token given, on a phone with a finger enrolled. */
    private fun enrollAlice(refreshToken: String): SingleUserStorage {
        enrollFinger()
        val authenticator = BiometricAuthenticator(BiometricManager.from(fragment.requireContext()))
        // Encryption suspends until the prompt answers, so it runs as an async on the Main
        // dispatcher and completes when touchSensor idles the looper.
        val encrypting = CoroutineScope(Dispatchers.Main).async { authenticator.encryptAuthenticationData(fragment, refreshToken) }
        touchSensor()
        val storage = SingleUserStorage(fragment.requireContext())
        // getCompleted throws if the encryption has not finished, and the cast fails unless it
        // succeeded; the encrypted data becomes the stored refresh token.
        storage.saveUser(OAuthUser("alice@example.test", null, Date(), true, (encrypting.getCompleted() as BiometricAuthResult.Success).data))
        return storage
    }

    @Test
    fun biometricLoginWhoseRefreshTheProviderRefusesDropsThatUserAndFallsBackToTheBrowser() {
        // The refresh token stored here is the one the provider refuses.
        val storage = enrollAlice("revoked-refresh-token")
        val viewModel = viewModel() // a fresh start: no session id token

        // The prompt decrypts the stored token and the view model then tries the refresh with it.
        viewModel.loginWithRefreshToken(fragment, storage.getUser())
        touchSensor()
        // After the refusal the view model falls back to a browser sign-in, which this completes.
        OktaHost.completeBrowserFlow() // the browser sign-in that follows

        // The refused user has been removed from the store.
        assertNull(storage.getUser())
    }

    @Test
    fun biometricLoginWhoseKeyIsGoneDropsThatUserAndFallsBackToTheBrowserAndACancelledPromptEndsTheSpinner() {
        val storage = enrollAlice("refresh-token")
        val viewModel = viewModel()
        viewModel.loginWithRefreshToken(fragment, storage.getUser())
        shadowOf(Looper.getMainLooper()).idle()
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.ERROR_USER_CANCELED, "Cancel")
        // A cancelled prompt must end the spinner; the wait is capped at 2 s.
        OktaHost.idleUntil(timeoutMillis = 2_000) { !viewModel.uiState.value.isLoading }

        BiometricsKeyStore().reset() // her key gone, as when a finger is added
        // With the key reset, decrypting the stored token cannot succeed, so this login takes the
        // fallback path.
        viewModel.loginWithRefreshToken(fragment, storage.getUser())
        touchSensor()
        OktaHost.completeBrowserFlow()
        // The fallback sign-in reaching the enrolment offer shows that it went through.
        OktaHost.idleUntil { viewModel.uiState.value.showBiometricsEnrollment } // signed in, offered biometrics again

        assertNull(storage.getUser())
    }

    @Test
    fun rotatingTheEnrolledUsersRefreshTokenStoresTheOneEncryptionMade() = runBlocking {
        val storage = SingleUserStorage(fragment.requireContext())
        storage.saveUser(OAuthUser("alice@example.test", null, Date(), true, "encrypted-refresh-token"))
        val encoder = Base64.getUrlEncoder().withoutPadding()
        // A three-part token whose base64url payload names the stored user as sub; the other two
        // parts are not real.
        val idToken = "e30." + encoder.encodeToString("""{"sub":"alice@example.test"}""".toByteArray()) + ".c2ln"
        // Counts calls to the encrypting lambda, and each call returns a numbered value.
        var encryptions = 0

        // singleUserStore() builds its own SingleUserStorage on the same context, so the write
        // must show up through storage.
        singleUserStore().rotateRefreshToken(idToken) { "rotated-${++encryptions}" }

        // The lambda runs once, and its single result is the value stored.
        assertEquals(1, encryptions)
        assertEquals("rotated-1", storage.getUser()?.encryptedRefreshToken)
    }

    @Test
    fun deletingTheSelectedStoredUserLeavesTheOthersAndClearsTheSelection() {
        val context = fragment.requireContext()
        // In-memory and allowed on the main thread, since the test calls the DAO directly.
        val database = Room.inMemoryDatabaseBuilder(context, OAuthUserDatabase::class.java).allowMainThreadQueries().build()
        val dao = database.oAuthUserDao()
        // Login dates 2000 ms and 1000 ms, so this user is the most recent.
        dao.insertUser(OAuthUser("alice-id", "alice@example.test", Date(2_000), true, null))
        dao.insertUser(OAuthUser("bob-id", "bob@example.test", Date(1_000), false, null))
        val userBehavior = MultiUserBehavior(
            dao, InboundSSOPreferences(context), ServiceBuilder.getMainService().create(ServiceCallsV2::class.java)
        )
        val viewModel = viewModel(userBehavior)
        viewModel.fetchUsers()
        // fetchUsers loads asynchronously; both rows must arrive before selectedUser is read.
        OktaHost.idleUntil { viewModel.uiState.value.userList?.size == 2 }
        val alice = viewModel.uiState.value.selectedUser!!
        assertEquals("alice-id", alice.id) // the last one to log in comes first

        // Deletes the selected user; the list shrinks to one when done.
        viewModel.deleteOAuthUser(alice)
        OktaHost.idleUntil { viewModel.uiState.value.userList?.size == 1 }

        // The database keeps only the other user.
        assertEquals(listOf("bob-id"), dao.getAllUsersByLoginDate().map { it.id })
        // The deleted user's selection moves to the user that remains.
        assertEquals("bob-id", viewModel.uiState.value.selectedUser?.id)
        // The in-memory database exists only for this test and is closed at its end.
        database.close()
    }
}
