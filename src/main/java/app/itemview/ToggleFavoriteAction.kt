package app.itemview

import com.app.tgtg.activities.itemview.ItemViewViewModel
import com.app.tgtg.model.remote.item.response.Item

import app.AppPreferences
import app.prefs.PreferenceHelpers

import app.MapUtils
import tracking.TrackingEvent
import tracking.AnalyticsParam

/** Toggles the favorite state of the item through the repository and updates the UI and tracking on success. */
class ToggleFavoriteAction(private val viewModel: ItemViewViewModel, private val item: Item) {
    suspend operator fun invoke() {
        // The item, the preference and the UI are changed only inside onSuccess, so a failed
        // request leaves the item's favorite state as it was.
        viewModel.itemRepository.toggleFavorite(item, null).onSuccess {
            // The flip happens first, so every later read of item.favorite in this block sees the
            // new state.
            item.changeFavorite(!item.favorite)
            PreferenceHelpers.putBooleanPreference(AppPreferences.appsettings, "hasFavoritesChanged", true)
            viewModel.scrollRequest.l(item.favorite)
            // Only adding a favorite is tracked; removing one sends no event.
            if (item.favorite) {
                viewModel.eventTrackingManager.trackEvent(
                    TrackingEvent.ACTION_ADD_TO_FAVORITES,
                    MapUtils.mapOfPairs(
                        AnalyticsParam.SOURCE to "Item",
                        AnalyticsParam.ITEM_TYPE to item.itemTypeForTrackingValue())
                )
            }
            viewModel.favouriteWidgetRepository.notifyChanged()
        }.onFailure {
            // Do nothing on item favorite change failure. Just don't update the UI
        }
    }
}
