/*
 * Polls a payment's order status every three seconds while the shared running flag is set, and
 * turns the reported state into one value on paymentState. Failed, aborted and user-aborted states
 * end polling at once. Paid states end it only after the order is confirmed. Other states keep
 * polling until the timeout counted from startTime passes. Clearing running stops the loop, but
 * the flag is read only before each wait, so one more request can still follow.
 */
package app.checkout.coroutines

import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel
import com.app.tgtg.model.remote.order.OrderState
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import app.checkout.payment.PaymentFailedState
import app.checkout.payment.PaymentSuccessState
import app.checkout.payment.TimeOutFailureSerializer
import app.checkout.payment.UserAboratedState as UserAbortedState
import logging.Logger2

suspend fun PaymentViewModel.pollPaymentStatus(
    running: AtomicBoolean,
    paymentId: String,
    startTime: Long,
    orderId: String
) {
    while (running.get()) {
        delay(3000L)
        try {
            val orderStatus = repository.getOrderStatus(paymentId)
            orderStatus.onSuccess { response ->
                val paymentStatus = response.state
                if (paymentStatus == OrderState.FAILED || paymentStatus == OrderState.ABORTED) {
                    paymentState().setValue(PaymentFailedState(response.failureReason))
                    running.set(false)
                } else if (paymentStatus == OrderState.USER_ABORTED) {
                    paymentState().setValue(UserAbortedState)
                    running.set(false)
                } else if (paymentStatus == OrderState.AUTHORIZED ||
                    paymentStatus == OrderState.CAPTURED ||
                    paymentStatus == OrderState.PAID
                ) {
                    // If confirmation returns false, the flag stays set and the status is fetched
                    // again on the next round.
                    val paymentSuccess = confirmOrder(orderId)
                    if (paymentSuccess) {
                        paymentState().setValue(PaymentSuccessState(orderId))
                        running.set(false)
                    }
                } else if (System.currentTimeMillis() - startTime > paymentTimeout) {
                    // Still pending after the allowed time
                    paymentState().setValue(TimeOutFailureSerializer)
                    running.set(false)
                }
            }

            // A failed request stops polling without setting any payment state.
            orderStatus.exceptionOrNull()?.let {
                Logger2.e(it)
                running.set(false)
            }
        } catch (e: ClassCastException) {
            Logger2.d("Can't cast to payment response", e)

            // Elapsed time is in milliseconds: with startTime 10000 and paymentTimeout 60000, a
            // check at 75000 gives 65000 and times out.
            if ((System.currentTimeMillis() - startTime) > paymentTimeout) {
                paymentState().setValue(TimeOutFailureSerializer)
                running.set(false)
            }
        }
    }
}
