package app.fragment

import androidx.fragment.app.Fragment
import app.ui2.Destination

abstract class BindingFragment : Fragment() {
    /** View models with dependencies come from the hosting activity's component. */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = app.CoroutineUtils.getActivityFactory(requireActivity(), super.defaultViewModelProviderFactory)

    /**
     * Each subclass supplies the Destination that this fragment exposes as its binding.
     */
    abstract fun getBinding(): Destination
}
