/*
 * Click listener that first runs the base SafeClickListener handling and then acts on the fragment
 * by kind. Kinds 0 and 1 refresh an embedded checkout's state. Any other kind disables the order
 * overview's action view and then dismisses and refreshes that fragment.
 */
package app.checkout.ui

import android.view.View
import androidx.fragment.app.Fragment
import app.checkout.overview.OrderOverviewFragment
import app.ui.click.SafeClickListener

class CheckoutClickListener2(private val fragment: Fragment, private val kind: Int) : SafeClickListener(null) {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                super.onClick(view)
                (fragment as EmbeddedCheckoutFragment).updateCheckoutState()
            }
            1 -> {
                super.onClick(view)
                (fragment as EmbeddedCheckoutFragment).updateCheckoutState()
            }
            else -> {
                super.onClick(view)
                (fragment as OrderOverviewFragment).binding.actionView.run {
                    // Both flags are cleared before the dismissal starts, so the action view
                    // cannot take another click while it runs.
                    isClickable = false
                    isEnabled = false
                }
                OrderOverviewFragment.dismissAndRefresh(fragment)
            }
        }
    }
}
