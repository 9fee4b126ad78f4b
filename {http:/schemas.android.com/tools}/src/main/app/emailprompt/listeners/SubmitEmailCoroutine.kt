package app.emailprompt.listeners

import com.app.tgtg.activities.postpurchase.email.EmailPromptViewModel
import com.app.tgtg.model.remote.order.request.OrderConfirmedEmailRequest
import tracking.TrackingEvent

suspend fun EmailPromptViewModel.submitEmailCoroutine(
    orderId: String?, email: String, onSuccess: () -> Unit, onError: (Throwable) -> Unit
) {
    // The event is tracked only on success and before onSuccess runs. A failure only reaches
    // onError.
    apiService.sendOrderConfirmedEmail(orderId, OrderConfirmedEmailRequest(email)).onSuccess {
        eventTrackingManager.trackEvent(TrackingEvent.ACTION_EMAIL_POST_PURCHASE_ACCEPTED)
        onSuccess()
    }.onFailure {
        onError(it)
    }
}
