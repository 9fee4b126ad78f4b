package jh

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** Coroutine helpers of the list rows. */
object CoroutineLaunchers {

    /**
     * Counts down [millis] in [scope]: [onTick] gets the time left once a second (and 0 at the
     * end), then [onFinish] runs. Cancel the returned job to stop it.
     */
    @JvmStatic
    fun launchCountdown(scope: CoroutineScope, millis: Long, onFinish: (() -> Unit)?, onTick: (Long) -> Unit): Job =
        scope.launch {
            val end = System.currentTimeMillis() + millis
            var left = millis
            while (isActive && left > 0) {
                onTick(left)
                delay(minOf(1000L, left))
                left = end - System.currentTimeMillis()
            }
            onTick(0L)
            onFinish?.invoke()
        }

    /** [launchCountdown] of the time left to collect an item; [onTick] gets the time left. */
    @JvmStatic
    fun launchCountdown(lifecycleCoroutineScope: CoroutineScope, timeToCollect: Long, onTick: (Long) -> Unit): Job =
        launchCountdown(lifecycleCoroutineScope, timeToCollect, null, onTick)
}
