package app.discover

import app.fragment.BindingFragment
import app.ui2.Destination

/**
 * Base of the Discover tab fragment: the screen it stands for is its binding, which the main
 * screen reads to know which bottom-navigation item is showing.
 */
abstract class AddressFormFragment : BindingFragment() {

    /** The main-screen tab this fragment is shown under. */
    abstract fun getScreenType(): Destination

    override fun getBinding(): Destination = getScreenType()
}
