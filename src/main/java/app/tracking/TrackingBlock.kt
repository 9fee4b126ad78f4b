package app.tracking

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The coroutine body that sends one screen event through [handler]. */
class TrackingBlock(
    private val handler: ScreenEventHandler,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        handler.sendScreenEvent()
    }
}
