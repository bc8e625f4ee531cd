package logging

import android.util.Log

/**
 * The app's logger over android.util.Log.
 * Static calls log under [DEFAULT_TAG]; tag(..) gives a [TaggedLogger].
 */
object Logger {
    const val DEFAULT_TAG = "Q2"

    /** The untagged logger the static calls write through. */
    private val instance = TaggedLogger(DEFAULT_TAG)

    @JvmStatic fun tag(tag: String): TaggedLogger = TaggedLogger(tag)

    @JvmStatic fun log(message: String, vararg args: Any?) = instance.log(message, *args)
    @JvmStatic fun debug(message: String) = instance.debug(message)
    @JvmStatic fun info(message: String) = instance.info(message)
    @JvmStatic fun warn(message: String) = instance.warn(message)
    @JvmStatic fun warn(t: Throwable, message: String) = instance.warn(t, message)
    @JvmStatic fun error(message: String) = instance.error(message)
    @JvmStatic fun error(t: Throwable) = instance.error(t)
    @JvmStatic fun error(t: Throwable, message: String) = instance.error(t, message)
}

/** A logger writing under one tag. */
class TaggedLogger(val tag: String) {
    /** Formats [message] with [args] (String.format) when there are any; a Throwable among them is logged with it. */
    fun log(message: String, vararg args: Any?) {
        val cause = args.lastOrNull() as? Throwable
        val text = if (args.isEmpty() || !message.contains('%')) message
            else try { String.format(message, *args) } catch (e: java.util.IllegalFormatException) { message }
        if (cause != null) Log.d(tag, text, cause) else Log.d(tag, text)
    }

    fun debug(message: String) { Log.d(tag, message) }
    fun info(message: String) { Log.i(tag, message) }
    fun warn(message: String) { Log.w(tag, message) }
    fun warn(t: Throwable?, message: String) { Log.w(tag, message, t) }
    fun error(message: String) { Log.e(tag, message) }
    fun error(t: Throwable?) { Log.e(tag, t?.message ?: "error", t) }
    fun error(t: Throwable?, message: String) { Log.e(tag, message, t) }
}
