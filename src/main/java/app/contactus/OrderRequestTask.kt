package app.contactus

import com.app.tgtg.activities.tabmepage.contactus.ContactUsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The request that support answered as a cancellation (ContactUsRunnable kind 1): cancels the
 * order [orderId] and marks its stored brief order cancelled ([cancelOrder]).
 */
class OrderRequestTask(
    private val model: ContactUsViewModel,
    private val orderId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.cancelOrder(orderId)
    }
}
