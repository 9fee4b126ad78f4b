package app.session

import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderViewModel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

/**
 * The end of the order screen's pickup countdown: the time left is no longer shown and, when the
 * countdown ran out (the pickup window is open), the order is read again. A countdown that was
 * cancelled (a newer one, an order no longer active, the screen closed) reads nothing.
 */
internal suspend fun sessionCoroutine(viewModel: QuaraRioOrderViewModel) {
    viewModel.timeOffsetState.value = 0L
    if (currentCoroutineContext().isActive) {
        viewModel.reloadOrderDetails()
    }
}
