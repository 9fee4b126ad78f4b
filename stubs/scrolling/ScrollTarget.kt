// Stand-in for foundation's ScrollableState as app/ui3/ListScrollState implements it (minified names): the scroll
// is a two-argument suspend block (the scroll scope and the continuation).
package scrolling

import app.ui3.MutationPriority

interface ScrollTarget {
    val isScrollInProgress: Boolean

    fun dispatchRawDelta(delta: Float): Float

    suspend fun scroll(scrollPriority: MutationPriority, block: Function2<Any?, Any?, Any?>)

    fun getCanScrollForward(): Boolean

    fun getCanScrollBackward(): Boolean
}

/**
 * Foundation's default scrollable state over [consumeScrollDelta], which takes a delta in pixels and returns the
 * part it consumed; a scroll block runs under the state's mutex with the given priority.
 */
class ScrollLogic(consumeScrollDelta: (Float) -> Float) {
    private val state = androidx.compose.foundation.gestures.ScrollableState(consumeScrollDelta)

    val isScrollInProgress: Boolean get() = state.isScrollInProgress

    fun dispatchRawDelta(delta: Float): Float = state.dispatchRawDelta(delta)

    suspend fun scroll(scrollPriority: MutationPriority, block: Function2<Any?, Any?, Any?>) {
        @Suppress("UNCHECKED_CAST")
        state.scroll(scrollPriority, block as suspend androidx.compose.foundation.gestures.ScrollScope.() -> Unit)
    }
}
