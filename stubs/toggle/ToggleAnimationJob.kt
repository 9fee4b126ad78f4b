// Stand-in for a Compose launcher lambda: animates the runner to 1 when the flag is on, else to 0.
package toggle

import animation.AnimationRunner
import kotlinx.coroutines.CoroutineScope
import state.MutableValue

class ToggleAnimationJob(private val runner: AnimationRunner, private val flag: MutableValue,
                         @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runner.animateTo(if (flag.value as Boolean) 1f else 0f)
    }
}
