package app.ui.phoneprompt

import androidx.fragment.app.Fragment

/**
 * The mode selects the return value: the host activity's default factory, its ViewModelStore, or
 * the fragment itself. Modes 1, 8, 11 and 12, and any unlisted mode, return the fragment.
 */
class FragmentViewModelProvider(
    val fragment: Fragment,
    val mode: Int,
): Function0<Any?> {
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                // requireActivity throws IllegalStateException while the fragment is not attached,
                // so invoke must run only after attachment.
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
            1 -> {
                return fragment
            }
            2 -> {
                // Using the activity's store scopes these view models to the activity, so its
                // other fragments share the same instances.
                return fragment.requireActivity().viewModelStore
            }
            3 -> {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
            4 -> {
                return fragment.requireActivity().viewModelStore
            }
            5 -> {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
            6 -> {
                return fragment.requireActivity().viewModelStore
            }
            7 -> {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
            8, 11, 12 -> {
                return fragment
            }
            9 -> {
                return fragment.requireActivity().viewModelStore
            }
            10 -> {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
            13 -> {
                return fragment.requireActivity().viewModelStore
            }
            14 -> {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
            15 -> {
                return fragment.requireActivity().viewModelStore
            }
            16 -> {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
            17 -> {
                return fragment.requireActivity().viewModelStore
            }
            18 -> {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
            19 -> {
                return fragment.requireActivity().viewModelStore
            }
            20 -> {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
            21 -> {
                return fragment.requireActivity().viewModelStore
            }
            22 -> {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
            else -> {
                return fragment
            }
        }
    }
}
