package app.browse.map

import androidx.fragment.app.Fragment

// Supplies the activity's ViewModel factory or store, or the fragment itself, depending on kind
class FragmentViewModelLambda(
    val fragment: Fragment,
    val kind: Int,
) : kotlin.jvm.functions.Function0<Any> {
    override fun invoke(): Any = when (kind) {
        // Kinds outside both lists, zero included, fall through to the activity's ViewModel store.
        1, 3, 5, 7, 10, 12, 14, 16, 22, 25, 27 -> fragment.requireActivity().defaultViewModelProviderFactory
        8, 17, 18, 19, 20, 23, 28 -> fragment
        else -> fragment.requireActivity().viewModelStore
    }
}
