package app.dordanex

import app.AppPreferences
import app.util.ValueHolder
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketViewModel
import com.app.tgtg.model.remote.item.response.BasicItem
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import tracking.AnalyticsParam
import tracking.TrackingEvent

/**
 * Flips the favourite state of an item shown in a bucket screen (the bucket list or the flash
 * sales list) on the server, then mirrors it locally: the item's flag, the "favourites changed"
 * setting, the widget and [BrowseBucketViewModel.favoriteLiveData]. Nothing changes on failure.
 */
class ToggleFavoriteCoroutine(
    val viewModel: BrowseBucketViewModel,
    val item: BasicItem,
) : suspend (CoroutineScope) -> Unit {

    /** As the dispatchers build it, with the continuation slot of a compiled suspend lambda (unused). */
    constructor(viewModel: BrowseBucketViewModel, item: BasicItem, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel, item)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.discoverRepository.toggleFavorite(item, null).onSuccess {
            item.changeFavorite(!item.favorite)
            AppPreferences.appsettings.edit().putBoolean("hasFavoritesChanged", true).apply()
            // Read after the flip, so only additions are tracked.
            if (item.favorite) {
                viewModel.eventTrackingManager.track(
                    TrackingEvent.ACTION_ADD_TO_FAVORITES,
                    mapOf(
                        AnalyticsParam.SOURCE to "Flash_Sales_List",
                        AnalyticsParam.ITEM_TYPE to item.itemTypeForTrackingValue(),
                    ),
                )
            }
            viewModel.bucketRefresher.refresh()
            viewModel.favoriteLiveData.send(ValueHolder(item.favorite))
        }
    }
}
