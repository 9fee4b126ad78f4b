/*
 * Collects the view model's favorites flow for as long as the calling coroutine runs, passing each
 * value to a FavoritesFlowCollector of kind 1 on the activity.
 */
package app.seltaria.favorites

import com.app.tgtg.activities.seltaria.favorites.SeltaRiaFavoritesListActivity
import com.app.tgtg.activities.seltaria.favorites.SeltaRiaFavoritesListViewModel
import kotlinx.coroutines.CoroutineScope

class FavoritesCollectFirstJob(private val model: SeltaRiaFavoritesListViewModel, private val activity: SeltaRiaFavoritesListActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        this.model.favorites.collect(FavoritesFlowCollector(this.activity, 1))
    }
}
