package app

import app.activities.base.Margins
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.collectLatest

/** Following the flash-sale screen's margins. */
object DrawableResources {
    /**
     * Hands each margins of [source] (the screen's margins, app.navigation.x0_2) to [update], a suspend lambda
     * compiled as a Function2 of (margins, continuation); a newer margins cancels an update still running.
     */
    @JvmStatic
    suspend fun awaitUpdate(source: Any, update: Function2<Any?, Any?, Any?>) {
        (source as app.navigation.x0_2).margins.collectLatest { margins: Margins ->
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> update.invoke(margins, continuation) }
        }
    }
}
