package app.mystore.web

import app.fragment.BindingFragment
import app.ui2.Destination

/**
 * Base of the my-store web tab: the screen it is tracked under is also its binding, which the
 * main screen reads to know which bottom-navigation item is showing.
 */
abstract class BaseFragment : BindingFragment() {

    /** The main-screen tab this fragment is shown and tracked under. */
    abstract fun getTrackingScreen(): Destination

    override fun getBinding(): Destination = getTrackingScreen()
}
