/*
 * Builds a flow from the progression orderId downTo 0 and posts orderId to countdownValue before
 * any value. It runs countdownCoroutine on each value with animDurationMs as the threshold, calls
 * sessionCoroutine on completion and collects into Bizum.
 */
package app.quarario.coroutines

import app.session.sessionCoroutine
import collectors.Bizum
import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderViewModel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

internal suspend fun loadOrderCoroutine(orderId: Long, viewModel: QuaraRioOrderViewModel, animDurationMs: Long) {
    val seenFlow =
        eo.k_2.j(orderId downTo 0L).asFlow()
    val withPost = seenFlow.onStart {
        postOrderIdCoroutine(viewModel, orderId)
    }
    val session = withPost.onEach { current ->
        countdownCoroutine(current, orderId, animDurationMs, viewModel)
    }.onCompletion { sessionCoroutine(viewModel) }
    session.collect(Bizum(5, viewModel))
}
