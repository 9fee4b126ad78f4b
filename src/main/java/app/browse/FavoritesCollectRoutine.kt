/*
 * Runs FavoritesRefreshRoutine each time the fragment reaches RESUMED and cancels it whenever the
 * lifecycle falls below that state.
 */
package app.browse

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.repeatOnLifecycle

class FavoritesCollectRoutine(private val fragment: BrowseFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        this.fragment.repeatOnLifecycle(Lifecycle.State.RESUMED, FavoritesRefreshRoutine(this.fragment))
    }
}
