/*
 * Collects the view model's selection flow while the calling coroutine runs, forwarding every
 * emitted value to a FavoritesFlowCollector of kind 3 on the activity.
 */
package app.seltaria.favorites

import com.app.tgtg.activities.seltaria.favorites.SeltaRiaFavoritesListActivity
import com.app.tgtg.activities.seltaria.favorites.SeltaRiaFavoritesListViewModel
import kotlinx.coroutines.CoroutineScope

class FavoritesCollectThirdJob(private val model: SeltaRiaFavoritesListViewModel, private val activity: SeltaRiaFavoritesListActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        this.model.selection.collect(FavoritesFlowCollector(this.activity, 3))
    }
}
