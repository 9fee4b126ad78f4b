package app.fragment

import androidx.fragment.app.Fragment
import app.ui2.Destination

abstract class BindingFragment : Fragment() {
    /**
     * Each subclass supplies the Destination that this fragment exposes as its binding.
     */
    abstract fun getBinding(): Destination
}
