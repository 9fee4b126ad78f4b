package com.app.tgtg.activities.main.fragments.manufacturers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.LocationTracker
import com.app.tgtg.model.remote.item.response.ManufacturerItem
import app.ui2.ImpressionHelper
import app.data2.DiscoverRepository
import app.data2.EventTracker
import tracking.EventTrackingManager
import app.itemview.ItemViewBaseViewModel

/**
 * Holds the item state for the activity. The repository is exposed because the activity starts the
 * load itself.
 */
class ManufacturerItemDetailsViewModel(
    itemRepository: DiscoverRepository,
    eventTrackingManager: EventTrackingManager,
    savedStateHandle: SavedStateHandle,
    locationManager: LocationTracker,
    eventRepository: EventTracker,
    impressionHelper: ImpressionHelper,
) : ItemViewBaseViewModel(
    eventTrackingManager,
    savedStateHandle,
    eventRepository,
    impressionHelper,
) {

    val itemRepository: DiscoverRepository = itemRepository
    val locationManager: LocationTracker = locationManager

    /**
     * Stays null until the repository returns, and stays null when it returns null.
     */
    val itemMutable: MutableLiveData<ManufacturerItem?> = MutableLiveData()
    val item: LiveData<ManufacturerItem?> = itemMutable

    val loadingMutable: MutableLiveData<Boolean> = MutableLiveData()
    val loading: LiveData<Boolean> = loadingMutable

    val emptyStateMutable: MutableLiveData<Boolean> = MutableLiveData()
    val emptyState: LiveData<Boolean> = emptyStateMutable

    /** The backing fields under the names the item loader writes them by. */
    val mutableItem: MutableLiveData<ManufacturerItem?> get() = itemMutable
    val mutableLoading: MutableLiveData<Boolean> get() = loadingMutable
    val mutableEmptyState: MutableLiveData<Boolean> get() = emptyStateMutable

    /** The product shown, under the name the screen's callbacks read it by. */
    val selectedItem: LiveData<ManufacturerItem?> get() = item

    /** Names the product and the link it was opened from in crash reports; no crash reporter is in this build. */
    fun setupSentry(item: ManufacturerItem, deeplinkId: String?) {}

    /** The product shown, under the name the buy button reads it by. */
    val model: LiveData<ManufacturerItem?> get() = item

    /** Where the screen was opened from (the enter_from extra); "donation" skips the need-to-know tracking. */
    val orderType: String? get() = getEnterFrom()

    /** Whether the need-to-know popup shows; the back button closes it. */
    val showNeedToKnow = androidx.lifecycle.j0_2<Boolean>()

    /** Whether the screen's entry animation may still run; off once the checkout opens. */
    var showAnim = true

    /** The bottom bar carries no banner above its button (the item page's fomo banner), so it never stands taller. */
    val isExpanded: Boolean get() = false

    /** Set once an item was loaded. */
    var hasLoaded = false

    /** Set by the loader when the purchase window ends within the hour: the countdown then shows. */
    var showCountdown = false
    var isEndingSoon = false

    /** The id of the item this screen shows (the item_id extra). */
    fun currentItemId(): String? = getItemId()

    /** The item shown now; null before the first load. */
    fun currentItem(): ManufacturerItem? = item.value

    /** The FAQ events of this screen, collected by the activity. */
    val internalEventTracker: ManufacturerEventTracker = ManufacturerEventTracker()

    /** Shows [item], a freshly fetched copy of the product, in place of the current one. */
    fun updateItem(item: ManufacturerItem) {
        itemMutable.value = item
    }

}
