package app.seltaria

import app.DrawableResources
import app.navigation.x0_2
import kotlinx.coroutines.CoroutineScope
import o0.h1_2

/**
 * The flash-sale screen's margins sync, as SeltaRiaCountdownAction launches it: each margins of [flow] sets
 * [firstState] to its top and [secondState] to its bottom (PairStateUpdater), as syncStates does for its source.
 */
class StateSyncCoroutine(
    private val flow: x0_2,
    private val firstState: h1_2,
    private val secondState: h1_2,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DrawableResources.awaitUpdate(flow, PairStateUpdater(firstState, secondState, null))
    }
}
