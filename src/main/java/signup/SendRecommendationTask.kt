package signup

import app.util.ValueHolder
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.storelogin.StoreLoginViewModel
import com.app.tgtg.model.remote.support.request.ConsumerSupportRequest
import contact.ContactReason

/**
 * Sends a store recommendation as a consumer support request: [message] is the form's fields,
 * [subject] the reason's text. Loading ends either way; success opens the thank-you screen, a
 * failure goes to errorEvents.
 */
class SendRecommendationTask(
    private val viewModel: StoreLoginViewModel,
    private val message: String,
    private val subject: String,
    private val reason: ContactReason,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) {
    suspend fun run() {
        val result = viewModel.storeRepository.apiService.createConsumerSupportRequest(
            ConsumerSupportRequest(message = message, subject = subject)
        )
        viewModel.loadingEvents.value = ValueHolder(false)
        result
            .onSuccess {
                viewModel.navigationEvents.value =
                    ValueHolder(R.id.action_recommendStoreFragment_to_recommendStoreSuccessFragment)
            }
            .onFailure { viewModel.errorEvents.value = ValueHolder(it) }
    }
}
