/*
 * Function object that starts the main activity navigator on the Discover destination with
 * clearTask set, from the fragment's activity. requireActivity throws if the fragment is detached.
 */
package app.checkout.ui

import app.ui2.Destination
import app.ui2.MainActivityNavigator

class DiscoverNavigationAction(
    private val fragment: EmbeddedCheckoutFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = openDiscover()

    private fun openDiscover() {
        MainActivityNavigator(fragment.requireActivity()).apply {
            destination = Destination.DISCOVER
            clearTask = true
        }.start()
    }
}
