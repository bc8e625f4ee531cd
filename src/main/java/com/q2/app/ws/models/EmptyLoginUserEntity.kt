package com.q2.app.ws.models

/** The body of the empty logon call: an empty JSON object. */
class EmptyLoginUserEntity
