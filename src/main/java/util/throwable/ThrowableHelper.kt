package util.throwable

import java.lang.reflect.Method
import kotlin.collections.k_2
import y9.b_2
import y9.c_2

/**
 * Platform helpers for suppressed exceptions and for creating a [c_2] instance.
 */
public abstract class ThrowableHelper {
    /**
     * Attaches an [exception] to the [cause] as a suppressed exception, if the platform supports it.
     */
    public open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // If the lookup found no matching method, this does nothing and the exception is not
        // attached.
        ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)

    }

    public open fun createPlatform(): c_2 {
        return b_2()
    }

    /**
     * Caches the reflective lookups of [Throwable] methods.
     */
    public object ThrowableMethods {
        @JvmField
        public val addSuppressedMethod: Method?

        @JvmField
        public val getSuppressedMethod: Method?

        init {
            // Only public methods are searched, once, when the object is first initialized.
            val methods = Throwable::class.java.methods
            // Both the name and k_2.e0 of the parameter types must match; otherwise the field
            // stays null.
            addSuppressedMethod = methods.firstOrNull { 
                    it.name == "addSuppressed"
                && k_2.e0(it.parameterTypes) == Throwable::class.java }
            getSuppressedMethod = methods.firstOrNull { it.name == "getSuppressed" }
        }
    }
}
