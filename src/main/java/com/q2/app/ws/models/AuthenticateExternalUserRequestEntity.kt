package com.q2.app.ws.models

/** The body of the external login call: the kind of device ([DeviceType] name). */
class AuthenticateExternalUserRequestEntity(val deviceType: String)
