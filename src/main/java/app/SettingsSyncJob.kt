package app

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException
import n3.AnimationCallback

suspend fun LocationTracker.settingsSyncJob(
    forceRefresh: Boolean,
    onLocationReady: AnimationCallback,
    onLocationFailed: Runnable,
) {
    // Any exception but cancellation, or a null result, leads to onLocationFailed. Both callbacks
    // run on the main thread.
    val deferred = runCatching { requestLocation(forceRefresh) }.getOrElse {
        if (it is CancellationException) throw it
        null
    }
    if (deferred != null) {
        withContext(Dispatchers.Main) {
            onLocationReady.onAnimationStarted(deferred)
        }
    } else {
        withContext(Dispatchers.Main) {
            onLocationFailed.run()
        }
    }
}
