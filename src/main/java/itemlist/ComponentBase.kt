package itemlist

import com.app.tgtg.model.remote.order.OrderType

/**
 * The screen behind an order list: an order row tapped in the list opens through it, with the
 * order's id or, for an order shared with the user, the invitation's id.
 */
interface ComponentBase : ItemClickListener {
    fun onOrderClicked(orderId: String? = null, invitationId: String? = null, orderType: OrderType)
}
