package app.discover

import com.app.tgtg.activities.main.fragments.discover.DiscoverViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import logging.Logger2

/**
 * The coroutine started when the verify e-mail banner is tapped, as the edit screen opens:
 * fetches the user from the backend, so the address shown and the verified state are current.
 * A failure is only logged.
 */
class EmailChangeTask(
    val viewModel: DiscoverViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun run() {
        viewModel.userRepository.refresh().exceptionOrNull()?.let { Logger2.e(it) }
    }
}
