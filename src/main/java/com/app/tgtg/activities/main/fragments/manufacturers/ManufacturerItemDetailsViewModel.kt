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

    /** The FAQ events of this screen, collected by the activity. */
    val internalEventTracker: ManufacturerEventTracker = ManufacturerEventTracker()

    /** Shows [item], a freshly fetched copy of the product, in place of the current one. */
    fun updateItem(item: ManufacturerItem) {
        itemMutable.value = item
    }

}
