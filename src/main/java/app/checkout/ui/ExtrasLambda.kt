/*
 * Lazily produces CreationExtras for a view model from an owner held in a Lazy. invoke delegates
 * to creationExtras, so every call reads the owner again rather than caching the result.
 */
package app.checkout.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry as NavHostOwner
import viewmodels.ViewModelOwners

// Supplies the default CreationExtras of the lazily resolved owner; kind 14 reads them from the lazy value directly.
class ExtrasLambda(val ownerLazy: Lazy<*>, val kind: Int) : Function0<CreationExtras> {

    fun creationExtras(): CreationExtras {
        return when (kind) {
            // Forces the lazy value and casts it to NavBackStackEntry; any other type throws
            // ClassCastException.
            14 -> (ownerLazy.value as NavHostOwner).defaultViewModelCreationExtras
            else -> {
                val backStackEntry = ViewModelOwners.ownerOf(ownerLazy)
                // An owner without a default factory yields CreationExtras.Empty instead of
                // failing.
                if (backStackEntry is HasDefaultViewModelProviderFactory)
                    backStackEntry.defaultViewModelCreationExtras
                else
                    CreationExtras.Empty
            }
        }
    }

    override fun invoke(): CreationExtras {
        return creationExtras()
    }
}
