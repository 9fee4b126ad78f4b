package app.rating.callbacks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits half a second before moving to the next question
class DelayedAction(val nextQuestionCallback: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the scope is cancelled during these 500 ms, the callback never runs.
        delay(500)

        nextQuestionCallback.invoke()
    }
}
