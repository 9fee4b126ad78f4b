package app.data2

import com.app.tgtg.model.remote.discover.request.DiscoverAllBucketsRequest
import com.app.tgtg.model.remote.discover.request.SupportedBucket
import com.app.tgtg.model.remote.discover.response.DiscoverAllBucketsResponse
import helpers.getLatitude
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import listeners.FavoritesForSaleListener

/**
 * The block DiscoverRepository.fetchBucketsConcurrently runs on the IO dispatcher: asks the
 * backend for all discover buckets of [supportedBuckets] around the current location. Returns the
 * API result unchanged; only on success are the favourite ids replaced from the FAVORITES bucket
 * and [favoritesListener] told whether a favourite is for sale.
 */
class FetchDiscoverBuckets(
    private val repository: DiscoverRepository,
    private val favoritesListener: FavoritesForSaleListener?,
    private val hasNewItems: Boolean?,
    private val supportedBuckets: ArrayList<SupportedBucket>,
) : suspend (CoroutineScope) -> Result<DiscoverAllBucketsResponse> {

    override suspend fun invoke(scope: CoroutineScope): Result<DiscoverAllBucketsResponse> {
        val request = DiscoverAllBucketsRequest(
            origin = repository.locationManager.getCurrentLocation(),
            radius = getLatitude(),
            supportedBuckets = supportedBuckets,
            userId = repository.userRepository.currentUser().userId,
            hasNewItems = hasNewItems,
        )
        val result = repository.apiService.discoverAllBuckets(
            request,
            DiscoverRepository.getUtcOffset(),
            repository.getTimeFormat(),
        )
        result.onSuccess { response ->
            val favoritesBucket = response.discoverBuckets.firstOrNull { it.displayType == "FAVORITES" }
            val favoriteItems = favoritesBucket?.items
            // With no FAVORITES bucket, or null items in it, the known favourites stay as they were.
            if (favoriteItems != null) {
                val favorites = repository.favoritesRepository
                favorites.favoriteIds.clear()
                favorites.favoriteIds.addAll(favoriteItems.map { it.information.itemId })
                favorites.favoriteIdsUpdates.value = favorites.favoriteIds.toSet()
            }
            val hasFavoritesForSale = favoriteItems?.any { it.itemsAvailable > 0 } ?: false
            // The listener runs on the main dispatcher and is never called on failure.
            if (favoritesListener != null) {
                withContext(Dispatchers.Main) {
                    favoritesListener.onFavoritesForSaleChanged(hasFavoritesForSale)
                }
            }
        }
        return result
    }
}
