/*
 * Applies a favorite toggle in a fixed order. The server call goes first, and only after it
 * succeeds are the local item, cached buckets, settings flag, observers, tracking and widget
 * updated. Any throwable, including a failed cast or coroutine cancellation, is passed to
 * handleError rather than rethrown.
 */
package app.discover

import androidx.core.content.edit
import com.app.tgtg.activities.main.fragments.discover.DiscoverViewModel
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.response.BasicItem
import listeners.FavoritesForSaleListener
import app.AppPreferences2
import tracking.AnalyticsParam
import tracking.TrackingEvent
import app.parcel.DiscoverItem

// Toggles the favorite state of [item] via the repository, flips the local flag,
// refreshes the favorites bucket if favorites changed, and tracks newly added favorites.

suspend fun toggleFavorite(
    viewModel: DiscoverViewModel,
    item: DiscoverItem?,
    listener: FavoritesForSaleListener,
) {
    try {
        // A null item or one that is not a BasicItem makes this cast throw, which ends in
        // handleError.
        val result = viewModel.itemRepository.toggleFavorite(item as BasicItem, null)
        // A failed Result returns silently, with no error shown and no local state changed.
        if (result.isFailure) return

        // From here on item.favorite holds the new value, and every later step uses it.
        item.changeFavorite(!item.favorite)
        viewModel.itemRepository.markFavoriteInBuckets(item.information.itemId, item.favorite)
        AppPreferences2.appsettings.edit {
            putBoolean("hasFavoritesChanged", true)
        }

        viewModel.mutableEmpty.value = item.favorite

        val discoverRepository = viewModel.itemRepository
        // This read sees the true written just above, so the favorites bucket is fetched on each
        // successful toggle and the flag is reset to false.
        val hasFavoritesChanged = AppPreferences2.appsettings.getBoolean("hasFavoritesChanged", false)
        if (hasFavoritesChanged) {
            AppPreferences2.appsettings.edit {
                putBoolean("hasFavoritesChanged", false)
            }
        }
        val bucketResult = if (hasFavoritesChanged) {
            discoverRepository.getFavoritesBucket(listener)
        } else {
            null
        }
        // Only a DiscoverBucket result is applied. If discoverBucket is null, setItems is skipped,
        // but the banner value is still published.
        if (bucketResult is DiscoverBucket) {
            viewModel.discoverBucket?.setItems(bucketResult.items)
            viewModel.mutableBanner.value = bucketResult
        }

        // Only additions are tracked, for example a toggle from false to true. Removals send no
        // event.
        if (item.favorite) {
            viewModel.eventTrackingManager.trackEvent(
                event = TrackingEvent.ACTION_ADD_TO_FAVORITES,
                params = mapOf(
                    AnalyticsParam.SOURCE to "Discover",
                    AnalyticsParam.ITEM_TYPE to item.itemTypeForTrackingValue(),
                ),
            )
        }
        // The widget is notified on every toggle that reached this point, whether or not a bucket
        // was fetched.
        viewModel.favouriteWidgetRepository.notifyChanged()
    } catch (e: Throwable) {
        viewModel.handleError(e)
    }
}
