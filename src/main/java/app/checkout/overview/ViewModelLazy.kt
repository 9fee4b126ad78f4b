package app.checkout.overview

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy as fragmentViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * createViewModelLazy for the untyped providers (FragmentViewModelProvider): [storeProducer] must
 * give a ViewModelStore and [factoryProducer] a ViewModelProvider.Factory.
 */
fun <VM : ViewModel> Fragment.createViewModelLazy(
    viewModelClass: KClass<VM>,
    storeProducer: () -> Any?,
    extrasProducer: () -> CreationExtras,
    factoryProducer: () -> Any?,
): Lazy<VM> = fragmentViewModelLazy(
    viewModelClass,
    { storeProducer() as ViewModelStore },
    extrasProducer,
    { factoryProducer() as ViewModelProvider.Factory },
)
