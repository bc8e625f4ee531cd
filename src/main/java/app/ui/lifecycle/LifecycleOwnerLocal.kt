package app.ui.lifecycle

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner

/**
 * Local holding the current [LifecycleOwner].
 *
 * The platform's `LocalLifecycleOwner` is looked up reflectively and used when it exists and its getter is not
 * deprecated. Otherwise a local is created whose default fails when no owner has been provided.
 */
val LocalLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner> =
    reflectedLocalLifecycleOwner()
        ?: staticCompositionLocalOf<LifecycleOwner> { error("CompositionLocal LocalLifecycleOwner not present") }

/**
 * Returns null when the class or getter is absent, the getter is annotated as deprecated, or any
 * step throws; the caller then creates its own local.
 */
private fun reflectedLocalLifecycleOwner(): ProvidableCompositionLocal<LifecycleOwner>? {
    return try {
        val classLoader = LifecycleOwner::class.java.classLoader!!
        val androidCompositionLocalKt: Class<*> = classLoader.loadClass(
            "androidx.compose.ui.platform.AndroidCompositionLocals_androidKt",
        )
        @Suppress("UNCHECKED_CAST")
        val getter = androidCompositionLocalKt.getMethod("getLocalLifecycleOwner")
            .takeUnless { method -> method.annotations.any { annotation -> annotation is Deprecated } }
        // A top-level Kotlin property getter compiles to a static method, hence the null receiver;
        // the cast checks only the raw type.
        getter?.invoke(null) as? ProvidableCompositionLocal<LifecycleOwner>
    } catch (e: Throwable) {
        null
    }
}
