package db

import logging.Logger
import logging.TaggedLogger

/**
 * Short-named form of logging.Logger: a_2.a.a(fmt, args) logs, a_2.a.i(tag) gives a tagged
 * logger whose a/g/c are debug/info/warn and d/e log an error with its cause.
 */
class a_2 private constructor(private val logger: TaggedLogger) {
    fun a(message: String) = logger.debug(message)
    fun g(message: String) = logger.info(message)
    fun c(message: String) = logger.warn(message)
    fun d(t: Throwable?) = logger.error(t)
    fun e(t: Throwable?, message: String) = logger.error(t, message)

    companion object a {
        @JvmStatic fun a(message: String, vararg args: Any?) = Logger.log(message, *args)
        @JvmStatic fun i(tag: String) = a_2(Logger.tag(tag))
    }
}
