package app.contactus

import com.app.tgtg.activities.tabmepage.contactus.ContactUsViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine that confirms a support request the backend holds back (TaskRunner kind 2, after the screen shows its
 * loading view): on success the request counts as sent, on failure the error is shown; loading ends either way.
 */
class SupportRequestCoroutine(
    val viewModel: ContactUsViewModel,
    val supportRequestId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun run() {
        viewModel.contactUsRepository.confirmRequest(supportRequestId)
            .onSuccess {
                viewModel.loadingState.value = false
                viewModel.isSent = true
                viewModel.successEvent.value = true
            }
            .onFailure {
                viewModel.loadingState.value = false
                viewModel.errorEvent.value = it
            }
    }
}
