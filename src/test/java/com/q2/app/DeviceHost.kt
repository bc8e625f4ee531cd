package com.q2.app

import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.okta.authfoundation.AuthFoundationDefaults
import com.q2.app.core.utils.Settings
import com.q2.stubs.keystore.AndroidKeyStoreProvider
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import stubs.idp.IdentityProviderStub

/**
 * What the device gives the app before it starts and Robolectric does not: its key store, the
 * manifest's start-up provider (the Okta SDK's device token, which the inbound SSO module's client
 * needs when MainActivity makes it), and the identity provider stand-in, on a free port that the
 * settings' oktaIssuer names, its certificate trusted. Once per Robolectric sandbox (Okta's client
 * is made once), before anything makes the module.
 */
object DeviceHost {
    private var installed = false
    lateinit var identityProvider: IdentityProviderStub

    fun install() {
        if (installed) return
        AndroidKeyStoreProvider.install()
        identityProvider = IdentityProviderStub.start(0)
        Settings.getInstance().getAllSettings(ApplicationProvider.getApplicationContext())
            .put("oktaIssuer", identityProvider.issuer())
        AuthFoundationDefaults.okHttpClientFactory = {
            OkHttpClient.Builder()
                .sslSocketFactory(IdentityProviderStub.clientSslContext().socketFactory, IdentityProviderStub.trustManager())
                .build()
        }
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.q2.app.core.androidx-startup")
        installed = true
    }
}
