/*
 * Fetches the first page of the FavoritesSeltaRia bucket, sized by the model's pageSize, and
 * publishes the result to the view model. On success it stores the bucket and its items; on
 * failure it sets the loading and selection flags instead.
 */
package app.seltaria.favorites

import com.app.tgtg.activities.seltaria.favorites.SeltaRiaFavoritesListViewModel
import com.app.tgtg.model.remote.discover.request.BucketFillerType
import com.app.tgtg.model.remote.discover.request.SingleBucketPaging
import com.app.tgtg.model.remote.discover.response.DiscoverSingleBucketResponse
import com.app.tgtg.model.remote.item.response.BasicItem
import kotlinx.coroutines.CoroutineScope

class FavoritesBucketRefresh(private val model: SeltaRiaFavoritesListViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Paging always starts at 0, so each run replaces the items rather than appending to them.
        var result: Result<DiscoverSingleBucketResponse> = model.itemRepository.fetchBucketWithLocation(BucketFillerType("FavoritesSeltaRia"), SingleBucketPaging(0, model.pageSize));
        val model: SeltaRiaFavoritesListViewModel = this.model;
        result.onSuccess { response ->
            model.bucket.value = response.bucket
            // A null bucket or a null item list yields an empty list, so stale items are cleared
            // rather than kept.
            val items: List<BasicItem> = response.bucket?.items.orEmpty()
            model.items.value = items
        }
        // On failure stop the loading state and flag the error
        result.onFailure {
            model.mutableLoading.value = false
            model.mutableSelection.value = true
        }
    }
}
