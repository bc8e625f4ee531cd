/*
 * Creates or fetches a ViewModel from an owner's ViewModelStore through a ViewModelProvider; the
 * composable viewModel fills its defaults from LocalViewModelStoreOwner and from the owner's
 * default extras, then hands off to createViewModel.
 */
package viewmodel

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * The factory is picked in this order: an explicit factory wins, then the owner's default factory;
 * otherwise ViewModelProvider.create(this) is used, and that call is not given the extras passed
 * in.
 */
public fun <T : ViewModel> ViewModelStoreOwner.createViewModel(
    modelClass: KClass<T>,
    key: String?,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras,
): T {
    val provider: ViewModelProvider =
        @Suppress("deprecation")
        when {
            factory != null -> {
                ViewModelProvider.create(
                    viewModelStore,
                    factory,
                    extras,
                )
            }

            this is HasDefaultViewModelProviderFactory -> {
                ViewModelProvider.create(viewModelStore, defaultViewModelProviderFactory, extras)
            }

            else -> {
                ViewModelProvider.create(this)
            }
        }
    // With a key, each distinct key gets its own instance of the class in the store; without one,
    // the provider derives a key from the class, so repeated calls return the same instance while
    // it remains in the store.
    return if (key != null) {
        provider[key, modelClass]
    } else {
        provider[modelClass]
    }
}

/**
 * Default arguments are evaluated in order, so the extras default sees the owner chosen above; if
 * no owner is provided and the fallback gives null, checkNotNull throws IllegalStateException
 * before any lookup.
 */
@Composable
public fun <T : ViewModel> viewModel(
    modelClass: KClass<T>,
    viewModelStoreOwner: ViewModelStoreOwner =
        checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        },
    key: String? = null,
    factory: ViewModelProvider.Factory? = null,
    extras: CreationExtras =
        when {
            viewModelStoreOwner is HasDefaultViewModelProviderFactory -> {
                viewModelStoreOwner.defaultViewModelCreationExtras
            }

            else -> {
                CreationExtras.Empty
            }
        },
): T {
    return viewModelStoreOwner.createViewModel(modelClass, key, factory, extras)
}
