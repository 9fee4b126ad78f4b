/*
 * Sends a favorite update for one item. On success only, it flips the local flag, marks the
 * favorites change in app settings, tracks an add event and notifies the favorites manager.
 */
package app.badges

import tracking.TrackingEvent as AnalyticsEvent
import tracking.AnalyticsParam
import com.app.tgtg.activities.badges.BadgesViewModel
import com.app.tgtg.model.remote.item.response.Item
import kotlinx.coroutines.CoroutineScope
import app.AppPreferences

/** Flips the favorite state of an item on the server and mirrors the change locally. */
class ToggleFavoriteCoroutine(
    val viewModel: BadgesViewModel,
    val item: Item,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.itemRepository.updateFavorite(item, null).onSuccess {
            // The flag is flipped before the check, so item.favorite already holds the new state.
            // For example, false to true tracks an add event, while true to false tracks nothing.
            item.changeFavorite(!item.favorite)
            AppPreferences.appsettings.edit().putBoolean("hasFavoritesChanged", true).apply()
            if (item.favorite) {
                viewModel.analytics.trackEvent(
                    AnalyticsEvent.ACTION_ADD_TO_FAVORITES,
                    mapOf(
                        AnalyticsParam.SOURCE to "Item",
                        AnalyticsParam.ITEM_TYPE to item.itemTypeForTrackingValue(),
                    ),
                )
            }
            viewModel.favoritesManager.notifyFavoritesChanged()
        }
    }
}
