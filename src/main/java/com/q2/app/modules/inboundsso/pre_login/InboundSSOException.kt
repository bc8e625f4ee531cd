/*
 * Defines an exception that carries only a message, with no cause.
 */
package com.q2.app.modules.inboundsso.pre_login

class InboundSSOException(message: String): Exception(message)
