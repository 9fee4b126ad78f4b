/*
 * Sends a consumer support request built from the caller's subject, message and category plus the
 * stored user's id. The outcome is reported through the view model: success is tracked and
 * flagged, and a failure posts the thrown error for the UI.
 */
package storelogin

import tracking.AnalyticsParam
import tracking.TrackingEvent
import com.app.tgtg.activities.tabmepage.storelogin.RecommendStoreViewModel
import com.app.tgtg.model.remote.support.request.ConsumerSupportRequest
import app.support.PriceUnit
import app.util.ValueHolder

suspend fun consumerSupportSubmitCoroutine(
    viewModel: RecommendStoreViewModel,
    subject: String,
    message: String,
    category: PriceUnit
) {
    val userData = viewModel.userRepository.getUserData()
    val request = ConsumerSupportRequest(
        category = category,
        subject = subject,
        message = message,
        userName = userData.userId,
        contactConsumer = true
    )
    // Both branches switch loading off first, then post the success or error value.
    viewModel.supportRepository.sendConsumerRequest(request).onSuccess {
        viewModel.loadingState.postValue(ValueHolder(false))
        viewModel.tracker.track(TrackingEvent.ACTION_STORE_SUBMIT, AnalyticsParam.TYPE, "Recommendation")
        viewModel.successState.postValue(ValueHolder(true))
    }.onFailure {
        viewModel.loadingState.postValue(ValueHolder(false))
        viewModel.errorEvents.postValue(ValueHolder(it))
    }
}
