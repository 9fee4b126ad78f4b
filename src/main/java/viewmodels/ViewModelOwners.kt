package viewmodels

import androidx.lifecycle.ViewModelStoreOwner

/** Reads the view model store owner a by-lazy view model delegate was given (a fragment, a back stack entry, ...). */
object ViewModelOwners {
    @JvmStatic
    fun ownerOf(ownerLazy: Lazy<*>): ViewModelStoreOwner = ownerLazy.value as ViewModelStoreOwner
}
