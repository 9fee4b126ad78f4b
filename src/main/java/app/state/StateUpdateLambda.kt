package app.state

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Flips a Boolean state from within the scope it is launched in. */
class StateUpdateLambda(
    private val state: o0.i1_2<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val value = state.value
        if (value is Boolean) state.value = !value
    }
}
