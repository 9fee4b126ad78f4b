/*
 * Lazily supplies a ViewModelProvider.Factory. invoke calls factory, which asks ViewModelOwners
 * for the owner behind ownerLazy and uses that owner's default factory when it has one, otherwise
 * the fragment's own.
 */
package app.checkout.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import viewmodels.ViewModelOwners

// Uses the lazily resolved owner's default factory, falling back to the fragment's own.
class FactoryLambda(val fragment: Fragment, val ownerLazy: Lazy<*>, val kind: Int) :
    Function0<ViewModelProvider.Factory> {

    fun factory(): ViewModelProvider.Factory {
        val backStackEntry = ViewModelOwners.ownerOf(ownerLazy)
        // An owner that is not a HasDefaultViewModelProviderFactory, null included, falls back to
        // the fragment's factory.
        return if (backStackEntry is HasDefaultViewModelProviderFactory)
            backStackEntry.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        else
            fragment.defaultViewModelProviderFactory
    }

    override fun invoke(): ViewModelProvider.Factory {
        return factory()
    }
}
