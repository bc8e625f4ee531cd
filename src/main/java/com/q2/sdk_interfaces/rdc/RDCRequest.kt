package com.q2.sdk_interfaces.rdc

/** The sides asked for: one, or both when second is given. */
data class RDCRequest(val first: CheckSide, val second: CheckSide? = null)
