package androidx.core.app

import app.orderview.actions.RedeemListener
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity
import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderViewModel
import com.google.android.gms.tasks.OnFailureListener

/**
 * The app's merged order-screen action; `kind` picks it: 9 the charity sheet's redeem slider
 * reached its end, which redeems the shown order; 10 an order invitation's link could not be made,
 * which the order screen reports.
 */
class h_2(private val kind: Int, private val target: Any) : RedeemListener, OnFailureListener {
    /** The captured screen the action belongs to. */
    val c: Any get() = target

    override fun redeem() {
        when (kind) {
            9 -> (target as CharityOrderActivity).viewModel.markCollected()
        }
    }

    override fun onFailure(error: Exception) {
        when (kind) {
            10 -> (target as QuaraRioOrderViewModel).errorReporter.tryEmit(error)
        }
    }
}
