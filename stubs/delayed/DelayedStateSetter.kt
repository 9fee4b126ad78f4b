// Stand-in for a Compose launcher lambda: after a short delay clears the flag, then runs the callback.
package delayed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import state.MutableValue

class DelayedStateSetter(private val callback: () -> Unit, private val flag: MutableValue,
                         @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500L)
        flag.value = false
        callback()
    }
}
