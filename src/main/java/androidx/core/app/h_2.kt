package androidx.core.app

import app.orderview.actions.RedeemListener
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity

/**
 * The app's merged order-screen action; `kind` picks it: 9 the charity sheet's redeem slider
 * reached its end, which redeems the shown order.
 */
class h_2(private val kind: Int, private val target: Any) : RedeemListener {
    /** The captured screen the action belongs to. */
    val c: Any get() = target

    override fun redeem() {
        when (kind) {
            9 -> (target as CharityOrderActivity).viewModel.markCollected()
        }
    }
}
