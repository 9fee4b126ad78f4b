package app.checkout.overview

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Every variant returns the host activity's default extras. requireActivity throws if the fragment
 * is not attached.
 */
class FragmentExtrasProvider(val fragment: Fragment, val variant: Int) : () -> CreationExtras {

    public final fun createExtras(): CreationExtras = when (variant) {
        0 -> fragment.requireActivity().defaultViewModelCreationExtras
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelCreationExtras
    }

    override fun invoke(): CreationExtras {
        return createExtras()
    }
}
