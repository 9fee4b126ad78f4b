package orderlist

import com.app.tgtg.model.remote.order.Order

/** The order list's shared callbacks, which capture nothing. */
object OrderListCallbacks {
    /** The order cards' default tap: it captures no screen to open, so it does nothing. */
    @JvmField
    val onOrderClick: (Order) -> Unit = {}
}
