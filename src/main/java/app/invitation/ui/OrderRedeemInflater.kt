/*
 * Inflates the order redeem bottom sheet without attaching it, adds it to the parent only when p3
 * is true, and returns a binding over the inflated view.
 */
package app.invitation.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.app.tgtg.R
import databinding.OrderRedeemBottomSheetBinding

object OrderRedeemInflater : (LayoutInflater, ViewGroup?, Boolean) -> OrderRedeemBottomSheetBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): OrderRedeemBottomSheetBinding {
        val inflate = p1.inflate(
            R.layout.order_redeem_bottom_sheet, p2, false
        )
        if (p3) {
            // If p3 is true and the parent is null, the !! throws a NullPointerException.
            p2!!.addView(inflate)
        }
        return OrderRedeemBottomSheetBinding.bind(inflate)
    }
}
