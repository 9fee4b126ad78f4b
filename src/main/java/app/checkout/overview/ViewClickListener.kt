/*
 * Handles a click by the count it was built with. Counts 0 to 2 notify the parent to go back and
 * count 3 dismisses and refreshes. Count 4 dismisses the parent fragment and starts a buy click on
 * its listener. Any other count first disables the expired-card layout and then dismisses and
 * refreshes.
 */
package app.checkout.overview

import android.view.View
import android.widget.RelativeLayout
import app.checkout.ui.EmbeddedCheckoutFragment

class ViewClickListener(val left: OrderOverviewFragment, val count: Int) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        when (count) {
            0 -> OrderOverviewFragment.notifyParentBack(left)
            1 -> OrderOverviewFragment.notifyParentBack(left)
            2 -> OrderOverviewFragment.notifyParentBack(left)
            3 -> {
                OrderOverviewFragment.dismissAndRefresh(left)
            }
            4 -> {
                // The casts throw if there is no parent fragment or if the parent does not
                // implement both interfaces.
                val parent = left.parentFragment
                (parent as OrderOverViewListener as ItemNavArgs).apply {
                    dismiss()
                    (listener as EmbeddedCheckoutFragment).handleBuyClick(false, true)
                }

            }
            else -> {
                (left.binding.includedLayoutCardExpired.expired as RelativeLayout).apply {
                    // Once it is neither clickable nor enabled, the layout takes no more clicks.
                    isClickable = false
                    isEnabled = false
                }
                OrderOverviewFragment.dismissAndRefresh(left)
            }
        }
    }
}
