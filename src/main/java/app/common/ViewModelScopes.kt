package app.common

import app.activity.ActivityComponent
import com.app.tgtg.model.remote.order.OrderType

/** Hands an order row's tap to the screen owning the list. */
object ViewModelScopes {

    /**
     * [defaults] marks the ids left out, as a call with default arguments does: 1 the order id, 2
     * the invitation id.
     */
    fun orderAction(callback: ActivityComponent, orderId: String?, invitationId: String?, orderType: OrderType, defaults: Int) {
        callback.onOrderClicked(
            orderId = if (defaults and 1 != 0) null else orderId,
            invitationId = if (defaults and 2 != 0) null else invitationId,
            orderType = orderType,
        )
    }
}
