package com.q2.app.ws.models.preLogonUser

/** The pre-logon answer: {"data": {"systemNotification": …}}. */
data class PreLogonUserResponse(val data: PreLogonUserData?)

data class PreLogonUserData(val systemNotification: String?)
