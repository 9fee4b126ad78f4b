package app.tracking

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** Sends a screen event: [config] says where the sending runs, [sendScreenEvent] does it. */
interface ScreenEventHandler {
    fun config(): TrackingConfig

    suspend fun sendScreenEvent()
}

/** The scope a tracker's work runs in and the context (dispatcher) it runs on. */
class TrackingConfig(val scope: CoroutineScope, val context: CoroutineContext)
