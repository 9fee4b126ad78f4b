/*
 * Checks once whether the current payment is authorized, captured or paid, and answers false when
 * there is no payment id, the request fails or the state is anything else.
 */
package app.checkout.coroutines

import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel
import com.app.tgtg.model.remote.order.OrderState

suspend fun PaymentViewModel.isPaymentCompleted(): Boolean {
    var completed = false
    val paymentId = paymentId() ?: return completed
    val orderStatus = repository.getOrderStatus(paymentId)

    orderStatus.onSuccess {
        completed = when (it.state) {
            OrderState.AUTHORIZED, OrderState.CAPTURED, OrderState.PAID -> true
            else -> false
        }
    }
    if (orderStatus.exceptionOrNull() != null) {
        completed = false
    }
    return completed
}
