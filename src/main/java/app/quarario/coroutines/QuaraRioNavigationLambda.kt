/*
 * Click handler that routes by action: 0 and 2 open the order screen for order, while 1, 3 and any
 * other value open the store given by order.storeId.
 */
package app.quarario.coroutines

import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderActivity
import com.app.tgtg.model.remote.order.Order

/**
 * Lambda for surprise bag navigation.
 */
class QuaraRioNavigationLambda(
    private val activity: QuaraRioOrderActivity,
    private val order: Order,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> activity.openOrderScreen(order)
            1 -> activity.openStore(order.storeId)
            2 -> activity.openOrderScreen(order)
            3 -> activity.openStore(order.storeId)
            else -> activity.openStore(order.storeId)
        }
    }
}
