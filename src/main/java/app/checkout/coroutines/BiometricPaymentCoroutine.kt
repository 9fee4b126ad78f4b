package app.checkout.coroutines

import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel
import com.app.tgtg.model.remote.payment.PaymentMethods
import java.security.KeyPair
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import tracking.AnalyticsParam
import tracking.TrackingEvent

/**
 * The payment started once a biometric prompt confirmed a stored card (`BiometricPaymentCallback`): a Bancontact
 * card ([type] "bcmc") is authorized by its reference, any other card with its secret kept on the device,
 * decrypted with [keyPair]. A payment that is not paid when the backend answers is followed until it is settled
 * or [startTime] is more than the payment timeout ago.
 */
class BiometricPaymentCoroutine(
    val viewModel: PaymentViewModel,
    val paymentMethods: PaymentMethods,
    val keyPair: KeyPair?,
    val type: String,
    val orderId: String,
    val startTime: Long,
    val itemType: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun run() {
        viewModel.eventTrackingManager.track(
            TrackingEvent.ACTION_CHECKOUT_RESERVE,
            hashMapOf(
                AnalyticsParam.IS_SAVED_PAYMENT_METHOD to true,
                AnalyticsParam.PAYMENT_METHOD to paymentMethods.paymentType?.name,
                AnalyticsParam.PAYMENT_PROVIDER to paymentMethods.paymentProvider,
                AnalyticsParam.ITEM_TYPE to itemType,
            ),
        )
        val before = viewModel.paymentId()
        val total = viewModel.totalPrice
        if (type == "bcmc") {
            bcmcAuthorization(paymentMethods, viewModel, orderId, total, orderId)
        } else {
            decryptAdyenPayment(viewModel, paymentMethods, keyPair, type, orderId, total, orderId)
        }
        // A payment made here that the backend does not report paid yet is polled.
        val paymentId = viewModel.paymentId()
        if (paymentId != null && paymentId != before && !viewModel.checkPaymentStatus(paymentId)) {
            viewModel.pollPaymentStatus(AtomicBoolean(true), paymentId, startTime, orderId)
        }
    }
}
