/*
 * Toggles an item's favourite state through the item repository and, only when that call succeeds,
 * mirrors the change locally. It flips the item's flag, sets the stored "hasFavoritesChanged"
 * preference and tracks additions. It then refreshes the favourites widget and hands the new state
 * to favouriteChangedEvent. On failure nothing local changes.
 */
package app.browse2

import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import app.AppPreferences
import app.util.ValueHolder
import com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel
import com.app.tgtg.model.remote.item.response.BasicItem
import kotlinx.coroutines.launch
import tracking.AnalyticsParam
import tracking.TrackingEvent

fun BrowseViewModel.changeFavorite(item: BasicItem) {
    viewModelScope.launch {
        val result = itemRepository.toggleFavorite(item, null)
        if (result.isSuccess) {
            // The flag flips only after success, so from here item.favorite holds the new state:
            // an item that was not a favourite now reads true.
            item.changeFavorite(item.favorite.not())
            AppPreferences.appsettings.edit {
                putBoolean("hasFavoritesChanged", true)
            }
            // Only additions are tracked; removing a favourite sends no event.
            if (item.favorite) {
                eventTrackingManager.trackEvent(
                    TrackingEvent.ACTION_ADD_TO_FAVORITES,
                    mapOf(
                        AnalyticsParam.SOURCE to "List",
                        AnalyticsParam.ITEM_TYPE to item.itemTypeForTrackingValue(),
                    )
                )
            }

            favouriteWidgetRepository.refresh()
            // The change is the view model's favourite-changed event; its paging state carries the
            // list's loading flag.
            favouriteChangedEvent.i(ValueHolder(item.favorite))
        }
    }
}
