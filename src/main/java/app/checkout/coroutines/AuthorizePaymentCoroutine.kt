package app.checkout.coroutines

import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.payment.PaymentMethods

/**
 * Submits an authorization request. AUTHORIZED / CAPTURED / REDEEMED orders are opened directly;
 * otherwise the payment status is checked, the biometrics of a stored card are loaded and the
 * order is opened once it is ready. A failed request posts its failure.
 */
suspend fun authorizePayment(
    viewModel: PaymentViewModel,
    checkoutId: String,
    authorizationPayload: AuthorizationPayload,
    paymentMethods: PaymentMethods,
    price: Long,
) {
    val repository = viewModel.paymentRepository
    val payment =
        repository.createPayment(
            checkoutId,
            authorizationPayload,
            paymentMethods.paymentProvider,
            viewModel.sessionId()!!,
        ).getOrElse {
            // A failed createPayment posts its failure for the screen and returns here.
            viewModel.failures().postValue(it)
            return
        }
    val paymentId: String? = payment.paymentId
    if (paymentId != null) {
        viewModel.paymentState.put(paymentId, "paymentId")
        viewModel.savePaymentDetails(price, paymentMethods, checkoutId, paymentId, false)
    }

    // Handle success responses
    if (payment.state == OrderState.AUTHORIZED ||
        payment.state == OrderState.CAPTURED ||
        payment.state == OrderState.REDEEMED
    ) {
        // These states open the order at once and skip the status check and card loading below.
        viewModel.openOrder(payment.orderId!!)
        return
    }

    // Continue only with a payment id whose status check succeeds
    if (paymentId.isNullOrEmpty()) {
        return
    }
    viewModel.paymentState.put(paymentId, "paymentId")
    // A failed status check ends the flow before any card data or order is loaded.
    if (!viewModel.checkPaymentStatus(paymentId)) {
        return
    }

    // Card data is loaded only when the card is to be stored; a failed load leaves
    // biometricsResponse unchanged.
    if (authorizationPayload.storePaymentCard == true) {
        repository.loadOrderSummary(paymentId).onSuccess {
            viewModel.biometricsResponse = it
        }
    }

    // Handle Order
    val orderId = payment.orderId
    // The order opens only once isOrderReady accepts it; otherwise the function ends without
    // opening it.
    if (viewModel.isOrderReady(orderId)) {
        viewModel.openOrder(orderId!!)
    }
}
