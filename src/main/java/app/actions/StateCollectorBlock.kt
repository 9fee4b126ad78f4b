package app.actions

import animation.AnimationRunner
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The text cursor's blink, as StateCollector runs it: [runner] (the cursor's alpha) fades from shown to hidden. The
 * trailing continuation is the one the compiled lambda carried and is not used.
 */
class StateCollectorBlock(
    private val runner: AnimationRunner,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runner.animateTo(0f)
    }
}
