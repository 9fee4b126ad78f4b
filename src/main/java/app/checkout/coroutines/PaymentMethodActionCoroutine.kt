package app.checkout.coroutines

import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.request.DeleteCardRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The action button of a saved method in the options list: removes the saved method remotely,
 * then posts Pair(success, position) to the view model's removal stream (observer kind 0).
 * Success means the response result equals "success", ignoring case.
 */
class PaymentMethodActionCoroutine(
    val method: PaymentMethods,
    val viewModel: EmbeddedCheckoutViewModel,
    val position: Int,
    val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.repository.apiService.deleteSavedPaymentMethod(DeleteCardRequest(method.cardIdentifier))
        result.onSuccess { response ->
            viewModel.googlePayEvent.value = Pair(response.result.equals("success", true), position)
        }
        result.onFailure { error ->
            viewModel.errorEvent().value = error
            viewModel.googlePayEvent.value = Pair(false, position)
        }
    }
}
