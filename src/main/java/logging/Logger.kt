package logging

import android.util.Log

/**
 * The app's logger over android.util.Log.
 * Static calls log under [DEFAULT_TAG]; tag(..)/forTag(..)/withTag(..) give a [TaggedLogger].
 */
object Logger {
    const val DEFAULT_TAG = "Q2"

    /** The untagged logger as an instance (a separate type, so its members don't clash with the statics here). */
    @JvmStatic
    val instance = TaggedLogger(DEFAULT_TAG)

    @JvmStatic fun tag(tag: String): TaggedLogger = TaggedLogger(tag)
    @JvmStatic fun forTag(tag: String): TaggedLogger = TaggedLogger(tag)
    @JvmStatic fun withTag(tag: String): TaggedLogger = TaggedLogger(tag)

    @JvmStatic fun log(message: String, vararg args: Any?) = instance.log(message, *args)
    @JvmStatic fun debug(message: String) = instance.debug(message)
    @JvmStatic fun info(message: String) = instance.info(message)
    @JvmStatic fun i(message: String) = instance.info(message)
    @JvmStatic fun warn(message: String) = instance.warn(message)
    @JvmStatic fun warn(t: Throwable, message: String) = instance.warnWithCause(t, message)
    @JvmStatic fun error(t: Throwable) = instance.error(t)
    @JvmStatic fun error(t: Throwable, message: String) = instance.error(t, message)
    @JvmStatic fun e(t: Throwable, message: String) = instance.error(t, message)
    @JvmStatic fun e(tag: String, message: String) = TaggedLogger(tag).error(message)
    @JvmStatic fun logError(message: String) = instance.error(message)
    @JvmStatic fun logException(t: Throwable) = instance.error(t)
}

/** A logger writing under one tag. */
class TaggedLogger(val tag: String) {
    fun tag(tag: String) = TaggedLogger(tag)
    fun withTag(tag: String) = TaggedLogger(tag)

    /** Formats [message] with [args] (String.format) when there are any; a Throwable among them is logged with it. */
    fun log(message: String, vararg args: Any?) {
        val cause = args.lastOrNull() as? Throwable
        val text = if (args.isEmpty() || !message.contains('%')) message
            else try { String.format(message, *args) } catch (e: java.util.IllegalFormatException) { message }
        if (cause != null) Log.d(tag, text, cause) else Log.d(tag, text)
    }

    fun debug(message: String) { Log.d(tag, message) }
    fun d(message: String) = debug(message)
    fun info(message: String) { Log.i(tag, message) }
    fun i(message: String) = info(message)
    fun warn(message: String) { Log.w(tag, message) }
    fun warnWithCause(t: Throwable?, message: String) { Log.w(tag, message, t) }
    fun error(message: String) { Log.e(tag, message) }
    fun error(t: Throwable?) { Log.e(tag, t?.message ?: "error", t) }
    fun error(t: Throwable?, message: String) { Log.e(tag, message, t) }
    fun e(t: Throwable?, message: String) = error(t, message)
    fun logException(t: Throwable?) = error(t)
}
