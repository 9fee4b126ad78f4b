package app.data2

import com.app.tgtg.model.remote.discover.request.SupportedBucket
import com.app.tgtg.model.remote.discover.response.DiscoverAllBucketsResponse
import kotlinx.coroutines.CoroutineScope
import listeners.FavoritesForSaleListener

/**
 * The block DiscoverRepository.fetchBucketsConcurrently runs on the IO dispatcher: the bucket load
 * [fetchDiscoverBuckets] for [supportedBuckets] around the current location, telling
 * [favoritesListener] whether a favourite is for sale.
 */
class FetchDiscoverBuckets(
    private val repository: DiscoverRepository,
    private val favoritesListener: FavoritesForSaleListener?,
    private val hasNewItems: Boolean?,
    private val supportedBuckets: ArrayList<SupportedBucket>,
) : suspend (CoroutineScope) -> Result<DiscoverAllBucketsResponse> {

    override suspend fun invoke(scope: CoroutineScope): Result<DiscoverAllBucketsResponse> =
        fetchDiscoverBuckets(repository, favoritesListener, hasNewItems, supportedBuckets)
}

/** Tells the listener, when the load has one, whether a favourite is for sale. */
internal fun FavoritesForSaleListener?.onFavoritesLoaded(hasAvailableFavorites: Boolean) {
    this?.onFavoritesForSaleChanged(hasAvailableFavorites)
}
