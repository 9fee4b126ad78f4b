// Stand-in for a lazy layout's scroll-to-item block (e0.h0_2(state, index, continuation)): hands the index to the
// layout's semantics state when it can scroll (ScrollToIndex), as a launch block.
package e0

import kotlinx.coroutines.CoroutineScope

/** A semantics state that scrolls to an item. */
interface ScrollToIndex {
    suspend fun scrollToItem(index: Int)
}

class h0_2(private val state: e0_2, private val index: Int, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (state as? ScrollToIndex)?.scrollToItem(index)
    }
}
