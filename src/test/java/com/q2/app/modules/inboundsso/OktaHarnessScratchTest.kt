package com.q2.app.modules.inboundsso

import androidx.appcompat.app.AppCompatActivity
import com.okta.authfoundation.client.OidcClientResult
import com.okta.authfoundation.credential.Token
import com.okta.authfoundationbootstrap.CredentialBootstrap
import com.okta.webauthenticationui.WebAuthenticationClient.Companion.createWebAuthenticationClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class OktaHarnessScratchTest {
    @Test
    fun login() {
        OktaHost.idp
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val module = InboundSSOModule(TestSdkUtils(activity.applicationContext))
        var result: OidcClientResult<Token>? = null
        CoroutineScope(Dispatchers.Main).launch {
            result = CredentialBootstrap.oidcClient.createWebAuthenticationClient()
                .login(activity, "com.example.mobile.production:/callback")
        }
        println("redirect: " + OktaHost.completeBrowserFlow())
        OktaHost.idleUntil { result != null }
        println("RESULT $result ${(result as? OidcClientResult.Error)?.exception}")
        (result as? OidcClientResult.Error)?.exception?.printStackTrace()
        assertTrue(result is OidcClientResult.Success)
        println("ID " + (result as OidcClientResult.Success).result.idToken)
    }
}
