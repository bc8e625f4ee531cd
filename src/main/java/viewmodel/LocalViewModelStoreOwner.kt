package viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.lifecycle.ViewModelStoreOwner

public object LocalViewModelStoreOwner {
    private val localViewModelStoreOwner:
        ProvidableCompositionLocal<ViewModelStoreOwner?> =
        compositionLocalOf {
            // The default is null, so the getter below can tell that no owner was provided and use
            // its fallback.
            null
        }

    /** The provided owner, or a fallback looked up when none was provided; may still be null. */
    public val current: ViewModelStoreOwner?
        @Composable
        get() {
            // A provided owner always wins. The fallback is only consulted when none was provided,
            // and it may itself yield null.
            return localViewModelStoreOwner.current ?: ComposeViewModelStoreOwner.create()
        }
}
