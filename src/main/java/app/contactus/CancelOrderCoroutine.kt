/*
 * Cancels the order on the server first, then sets its locally stored brief order to CANCELLED; if
 * the server call throws, the local update never runs.
 */
package app.contactus

import app.db.coroutines.DatabaseCoroutines
import app.orders.OrderStateCallable
import com.app.tgtg.activities.tabmepage.contactus.ContactUsViewModel
import com.app.tgtg.model.remote.order.OrderState

suspend fun ContactUsViewModel.`cancelOrder`(orderId: String) {
    orderRepository.cancelOrder(orderId)
    DatabaseCoroutines.execute(
        briefOrderDao.database,
        OrderStateCallable(0, briefOrderDao, OrderState.CANCELLED, orderId)
    )
}
