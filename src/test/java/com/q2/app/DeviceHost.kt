package com.q2.app

import androidx.startup.InitializationProvider
import com.okta.authfoundation.AuthFoundationDefaults
import com.q2.stubs.keystore.AndroidKeyStoreProvider
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import stubs.idp.IdentityProviderStub

/**
 * What the device gives the app before it starts and Robolectric does not: its key store, the
 * manifest's start-up provider (the Okta SDK's device token, which the inbound SSO module's client
 * needs when MainActivity makes it), and trust in the identity provider stand-in's certificate.
 * Once per Robolectric sandbox, before anything makes the module.
 */
object DeviceHost {
    private var installed = false

    fun install() {
        if (installed) return
        AndroidKeyStoreProvider.install()
        AuthFoundationDefaults.okHttpClientFactory = {
            OkHttpClient.Builder()
                .sslSocketFactory(IdentityProviderStub.clientSslContext().socketFactory, IdentityProviderStub.trustManager())
                .build()
        }
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.q2.app.core.androidx-startup")
        installed = true
    }
}
