package tasks

import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads the prices and payment methods of the checkout in the view model's scope. */
class LoadCheckoutTask(
    private val viewModel: EmbeddedCheckoutViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadCheckoutNow()
    }
}
