/*
 * Toggles an item's favorite state on the server from the view model's scope; on success it flips
 * the local flag, records in app settings that favorites changed, tracks additions, refreshes the
 * bucket and publishes the new state. A failed toggle changes nothing here.
 */
package app.dordanex

import android.content.SharedPreferences
import androidx.lifecycle.viewModelScope
import app.AppPreferences as AppPrefs
import tracking.AnalyticsParam
import tracking.TrackingEvent
import app.util.ValueHolder
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity
import com.app.tgtg.model.remote.item.response.BasicItem
import kotlinx.coroutines.launch

class ChangeFavoriteFunction(private val receiver: BrowseBucketActivity) : Function1<BasicItem, Unit> {
    override fun invoke(item: BasicItem) {
        val viewModel = receiver.viewModelLazy.value
        viewModel.viewModelScope.launch {
            viewModel.discoverRepository.toggleFavorite(item, null).onSuccess {
                // The flag is flipped only after the server succeeds, so item.favorite from here
                // on holds the new state, which both the tracking check and the published value
                // read.
                item.changeFavorite(!item.favorite)
                val prefs: SharedPreferences = AppPrefs.appsettings
                prefs.edit().putBoolean("hasFavoritesChanged", true).apply()
                if (item.favorite) {
                    viewModel.eventTrackingManager.track(
                        TrackingEvent.ACTION_ADD_TO_FAVORITES,
                        mapOf(
                            AnalyticsParam.SOURCE to "Discover_Bucket",
                            AnalyticsParam.ITEM_TYPE to item.itemTypeForTrackingValue()
                        )
                    )
                }
                viewModel.bucketRefresher.refresh()
                viewModel.favoriteLiveData.send(ValueHolder(item.favorite))
            }
        }
    }
}
