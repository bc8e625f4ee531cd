package com.q2.app.ws.models

/** A logon answer: the user's data and the service's error code (0 when none). */
class LoginResponseEntity(val data: LoginResponseData, val errorReturnCode: Int)

class LoginResponseData(val userId: Int)
