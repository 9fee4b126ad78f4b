package app.activity

import app.common.ViewModelScopes
import com.app.tgtg.model.remote.order.OrderType

/** OrderActionLambda: routes an order action to the adapter's itemClickCallback by [mode] (0=invitation, 1=order). */
class OrderActionLambda(
    private val adapter: OrderItemsAdapter,
    private val mode: Int,
) : (String, OrderType) -> Unit {
    override fun invoke(orderId: String, orderType: OrderType) {
        when (mode) {
            // Mode 0 fills the second id slot and passes 1. Other modes fill the first slot and
            // pass 2.
            0 -> ViewModelScopes.orderAction(adapter.itemClickCallback, null, orderId, orderType, 1)
            else -> ViewModelScopes.orderAction(adapter.itemClickCallback, orderId, null, orderType, 2)
        }
    }
}
