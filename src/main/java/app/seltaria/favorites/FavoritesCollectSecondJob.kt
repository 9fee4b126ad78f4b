/*
 * Collects the view model's loading flow while the calling coroutine runs, forwarding every
 * emitted value to a FavoritesFlowCollector of kind 2 on the activity.
 */
package app.seltaria.favorites

import com.app.tgtg.activities.seltaria.favorites.SeltaRiaFavoritesListActivity
import com.app.tgtg.activities.seltaria.favorites.SeltaRiaFavoritesListViewModel
import kotlinx.coroutines.CoroutineScope

class FavoritesCollectSecondJob(private val model: SeltaRiaFavoritesListViewModel, private val activity: SeltaRiaFavoritesListActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        this.model.loading.collect(FavoritesFlowCollector(this.activity, 2))
    }
}
