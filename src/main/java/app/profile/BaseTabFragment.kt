package app.profile

import app.fragment.BindingFragment
import app.ui2.Destination

/**
 * Base of a main-screen tab fragment: the tab it stands for is its binding, which the main
 * screen reads to know which bottom-navigation item is showing.
 */
abstract class BaseTabFragment : BindingFragment() {

    /** The main-screen tab this fragment is shown under. */
    abstract fun getScreen(): Destination

    override fun getBinding(): Destination = getScreen()
}
