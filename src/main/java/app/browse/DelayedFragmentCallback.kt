/*
 * Suspends for delayMillis, then refreshes the fragment's filter indicator; if the coroutine is
 * cancelled during the delay, the refresh is skipped.
 */
package app.browse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedFragmentCallback(private val delayMillis: Long, private val fragment: BrowseFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        delay(delayMillis)
        fragment.refreshFilterIndicator()
    }
}
