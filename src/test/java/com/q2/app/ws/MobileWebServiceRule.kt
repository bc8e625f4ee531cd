package com.q2.app.ws

import org.junit.rules.ExternalResource
import stubs.mobilews.MobileWebServiceStub

/** The mobile web service stand-in on a free port for one test, with ServiceBuilder pointed at it. */
class MobileWebServiceRule : ExternalResource() {
    private lateinit var stub: MobileWebServiceStub

    override fun before() {
        stub = MobileWebServiceStub.start(0)
        ServiceBuilder.setWebserviceEndpoint(stub.baseUrl())
    }

    override fun after() = stub.stop()

    fun baseUrl(): String = stub.baseUrl()

    fun stop() = stub.stop()
}
