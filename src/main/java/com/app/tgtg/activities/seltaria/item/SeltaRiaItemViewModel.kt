package com.app.tgtg.activities.seltaria.item

import androidx.lifecycle.SavedStateHandle
import app.LocationTracker
import app.ui2.ImpressionHelper
import app.itemview.ItemViewBaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.viewModelScope
import app.seltaria.tracking.trackSeltaRiaItem
import com.app.tgtg.model.remote.item.response.BasicItem
import kotlinx.coroutines.launch
import app.data2.DiscoverRepository
import app.data2.EventTracker
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import tracking.EventTrackingManager

/**
 * Adds flash-sale flags on top of ItemViewBaseViewModel; the activity sets them directly.
 */
class SeltaRiaItemViewModel(
    val itemRepository: DiscoverRepository,
    eventTrackingManager: EventTrackingManager,
    savedStateHandle: SavedStateHandle,
    locationManager: LocationTracker,
    eventRepository: EventTracker,
    impressionHelper: ImpressionHelper
) : ItemViewBaseViewModel(eventTrackingManager, savedStateHandle, eventRepository, impressionHelper) {

    val locationManager = locationManager

    val mutableIsAvailable = MutableStateFlow(false)
    /**
     * Exposes the mutable flow itself, so writes through either name reach the same state.
     */
    val isAvailable = mutableIsAvailable

    val mutableSelectedOption = MutableStateFlow<SeltaRiaItem?>(null)
    val selectedOption = mutableSelectedOption

    /** The flash-sale item shown; the same state as [selectedOption]. */
    val item: MutableStateFlow<SeltaRiaItem?> get() = mutableSelectedOption

    /** Id of the item to show, from the launching intent. */
    val itemId: String?
        @JvmName("itemIdValue") get() = getItemId()

    val mutableShowPrompt = MutableStateFlow(true)
    val showPrompt = mutableShowPrompt

    /**
     * Null until the activity checks the id; set to true when the id is null or empty.
     */
    val mutableInvalidItem = MutableStateFlow<Boolean?>(null)
    val invalidItem = mutableInvalidItem

    /** The compiled screen's reads (app.ui.screens.ScreenContent kind 9): refreshing while no item has loaded. */
    val q: kotlinx.coroutines.flow.StateFlow<Boolean> =
        item.map { it == null }.stateIn(viewModelScope, SharingStarted.Eagerly, item.value == null)

    /** The item, as the compiled screen reads it. */
    val o: MutableStateFlow<SeltaRiaItem?> get() = item

    /** The invalid-item flag, as the compiled screen reads it. */
    val s: MutableStateFlow<Boolean?> get() = invalidItem

    /** Id of the deep link the item was opened from; null for other openings. */
    val deeplinkId: String?
        @JvmName("deeplinkIdValue") get() = getDeeplinkId()

    /** Set once the item has loaded. */
    var hasLoaded = false

    /** Whether the ending-soon notice still waits to be shown, and whether to show it now. */
    var isEndingSoon = true
    var showEndingSoon = false

    /** Where the user came from, handed to the checkout. */
    fun checkoutOrigin(): String? = getEnterFrom()

    /** A freshly loaded [item] is tracked as the item screen seen. */
    fun onItemLoaded(item: SeltaRiaItem) {
        trackItemScreen(item)
    }

    /** Tracks a tap that expands ([expand] true) or collapses the item's time banner. */
    fun trackOnBannerClicked(expand: Boolean, item: BasicItem) {
        viewModelScope.launch { trackSeltaRiaItem(expand, item) }
    }

    /** Shows [item], a freshly fetched copy of the flash-sale item, in place of the current one. */
    fun updateItem(item: SeltaRiaItem) {
        mutableSelectedOption.value = item
    }
}
