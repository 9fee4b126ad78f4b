package app.rating.callbacks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits half a second before moving to the next question
class DelayedActionC(val nextQuestionCallback: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the launching scope is cancelled during this wait, nothing advances.
        delay(timeMillis = 500)
        nextQuestionCallback.invoke()
    }
}
