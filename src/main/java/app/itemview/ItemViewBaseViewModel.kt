/*
 * Base view model for the item screen that gathers analytics. It reads navigation arguments from
 * the SavedStateHandle, builds parameter maps from an item and sends them through
 * EventTrackingManager, and passes detail impressions to EventTracker. Public flags let callers
 * remember state, and hasSuggestion feeds the screen event.
 */
package app.itemview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.data2.EventTracker
import app.ui2.ImpressionHelper
import app.ui2.PickupIntervalFormatter
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import tracking.AnalyticsParam
import tracking.EventTrackingManager
import app.impression.ItemScope
import tracking.TrackingEvent

abstract class ItemViewBaseViewModel(
    val eventTrackingManager: EventTrackingManager,
    val savedStateHandle: SavedStateHandle,
    val eventRepository: EventTracker,
    val impressionHelper: ImpressionHelper
) : ViewModel() {
    /**
     * Read by trackItemScreen; nothing in this class sets it, so it reports false unless changed
     * from outside.
     */
    var hasSuggestion = false
    /**
     * Unlike hasSuggestion, these three flags are neither read nor written inside this class.
     */
    var hasTrackedVisibility = false
    var hasTrackedAvailability = false
    var hasTrackedScreen = false

    fun trackEvent(event: TrackingEvent, params: Map<AnalyticsParam, Any?>) {
        eventTrackingManager.trackWithParams(event, params)
    }

    fun trackItemScreen(item: BasicItem?) {
        // A null item sends nothing.
        item?.let {
            val params = HashMap<AnalyticsParam, Any?>()
            params[AnalyticsParam.AVAILABLE_STOCK] = it.itemsAvailable
            params[AnalyticsParam.PACKAGING_TYPE] = it.information.packagingOption.trackingName
            params[AnalyticsParam.ITEM_CATEGORY] = it.information.itemCategory
            // Missing arguments get fixed defaults: "None" for the bucket, an empty string for the
            // origin, false for the deeplink flag.
            params[AnalyticsParam.DISCOVER_BUCKET] = savedStateHandle.get<String>("fillerType") ?: "None"
            params[AnalyticsParam.HAS_SUGGESTION] = hasSuggestion
            params[AnalyticsParam.OPENED_FROM] = savedStateHandle.get<String>("openedFrom") ?: ""
            params[AnalyticsParam.OPENED_FROM_DEEPLINK] = savedStateHandle.get<Boolean>("isFromDeeplink") ?: false

            // A missing map or key yields "none"; the map is looked up separately for source and
            // campaign.
            params[AnalyticsParam.DEEPLINK_SOURCE] = savedStateHandle.get<HashMap<String, Any>>("deeplinkParametersMap")?.get("source") as String? ?: "none"
            params[AnalyticsParam.DEEPLINK_CAMPAIGN_ID] = savedStateHandle.get<HashMap<String, Any>>("deeplinkParametersMap")?.get("campaign_id") as String? ?: "none"
            // True only when a start time exists and hasn't begun yet; a null interval or start
            // gives false.
            params[AnalyticsParam.FUTURE_ITEM] = it.pickupInterval?.intervalStart?.let { start -> !PickupIntervalFormatter.hasStarted(start) } ?: false
            params[AnalyticsParam.ITEM_ID] = it.information.itemId
            params[AnalyticsParam.STORE_ID] = it.store.storeId ?: ""
            params[AnalyticsParam.ITEM_TYPE] = it.itemTypeForTrackingValue()
            params[AnalyticsParam.DYNAMIC_ITEM] = it.information.dynamicPriceInfo != null

            if (it is SeltaRiaItem) {
                // Only this item subtype adds distance and collection times. Times are divided by
                // 60000 before toInt, so 150000 gives 2.
                params[AnalyticsParam.USER_MEAL_DISTANCE_METERS] = (it.distance * 1000).toInt()
                params[AnalyticsParam.MINUTES_LEFT_TO_COLLECT] = (it.timeLeftToCollect / (1000 * 60)).toInt()
                params[AnalyticsParam.MINUTERS_TO_COLLECT_WHEN_LISTED] = (it.timeToCollect / (1000 * 60)).toInt()
            }

            trackEvent(TrackingEvent.SCREEN_ITEM, params)
        }
    }

    fun trackDetailImpression(item: BasicItem, rank: String?) {
        // Detail-scope impression; rank is passed through and may be null.
        val impression = impressionHelper.createImpression(item, ItemScope.DETAIL, null, 0, 0, rank)
        eventRepository.trackImpression(impression)
    }

    fun trackAvailability(item: BasicItem, isAvailable: Boolean) {
        if (isAvailable) {
            trackEvent(TrackingEvent.CORE_AVAILABLE_PRODUCT_PRESENTED, mapOf(AnalyticsParam.ITEM_TYPE to item.itemTypeForTrackingValue()))
        } else {
            // The unavailable event carries no parameters, unlike the available one.
            eventTrackingManager.track(TrackingEvent.CORE_UNAVAILABLE_PRODUCT_PRESENTED)
        }
    }

    /**
     * This getter and the two below return null when the key is absent from the saved state.
     */
    fun getItemId(): String? = savedStateHandle.get<String>("item_id")

    fun getEnterFrom(): String? = savedStateHandle.get<String>("enter_from")

    fun getDeeplinkId(): String? = savedStateHandle.get<String>("deeplink_id")
}
