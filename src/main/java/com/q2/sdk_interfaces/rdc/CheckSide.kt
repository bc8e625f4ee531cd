/*
 * The side of a check that an RDCRequest asks for: front or back.
 */
package com.q2.sdk_interfaces.rdc

enum class CheckSide { FRONT, BACK }
