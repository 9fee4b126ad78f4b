package app.seltaria.tracking

import com.app.tgtg.activities.seltaria.item.SeltaRiaItemViewModel
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import tracking.AnalyticsParam
import tracking.TrackingEvent

/** Tracks the heart of the flash-sale item screen when it has made [item] a favourite ([isFavorite] now true). */
internal suspend fun trackFavoriteCoroutine(model: SeltaRiaItemViewModel, isFavorite: Boolean, item: SeltaRiaItem) {
    if (isFavorite) {
        model.trackEvent(
            TrackingEvent.ACTION_ADD_TO_FAVORITES,
            mapOf(AnalyticsParam.SOURCE to "Item", AnalyticsParam.ITEM_TYPE to item.itemTypeForTrackingValue()),
        )
    }
}
