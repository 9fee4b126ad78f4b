package orders

import com.app.tgtg.model.remote.order.Order

/** Orders shown together, as the active-order banner groups them: a tap opens the list when there are several. */
data class OrderGroup(val orders: List<Order>)
