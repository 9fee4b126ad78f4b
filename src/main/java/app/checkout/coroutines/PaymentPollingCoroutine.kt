/*
 * Waits 2.5 seconds and sends additional payment details for a checkout. On success it checks the
 * payment status, loads the order summary if the card is to be stored, and opens the order once it
 * is ready. isPaymentPending stays false from the start until the request returns, whether it
 * succeeds or fails. A failure is wrapped in ThrowableFailure and posted.
 */
package app.checkout.coroutines

import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel
import com.app.tgtg.model.remote.order.AuthorizationPayload
import app.checkout.payment.ThrowableFailure
import kotlinx.coroutines.delay

/**
 * Waits briefly, then submits additional payment details and handles the resulting payment;
 * a failure is posted to the view model's failures.
 */
suspend fun pollPayment(
    viewModel: PaymentViewModel,
    checkoutId: String,
    paymentToken: String,
    authorizationPayload: AuthorizationPayload,
) {
    viewModel.isPaymentPending = false
    delay(2500)
    // In onSuccess, a null paymentId throws after isPaymentPending has already been set to true.
    viewModel.paymentRepository.authorizeAdditional(checkoutId, paymentToken, authorizationPayload)
            .fold(
                    onSuccess = { payment ->
                        viewModel.isPaymentPending = true
                        val paymentId = payment.paymentId!!
                        if (viewModel.checkPaymentStatus(paymentId)) {
                            // A null storePaymentCard counts as false, so the summary load is
                            // skipped.
                            if (authorizationPayload.storePaymentCard == true) {
                                viewModel.paymentRepository.loadOrderSummary(paymentId).onSuccess {
                                    viewModel.biometricsResponse = it
                                }
                            }
                            // Handle Order
                            val orderId = payment.orderId
                            if (viewModel.isOrderReady(orderId)) {
                                viewModel.openOrder(orderId!!)
                            }
                        }
                    },
                    onFailure = {
                        viewModel.isPaymentPending = true
                        viewModel.failures().postValue(ThrowableFailure(it))
                    },
            )
}
