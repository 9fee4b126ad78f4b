package com.app.tgtg.activities.storeview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.storeview.StoreViewModelFetchTask
import com.app.tgtg.model.remote.item.StoreInformation
import app.data2.StoreRepository
import app.data2.UserRepository
import app.LocationTracker
import kotlinx.coroutines.launch
import tracking.EventTrackingManager

/**
 * The store screen: the store of "store_id" (or of the passed "store") is fetched once, measured
 * from the user's location (StoreViewModelFetchTask).
 */
class StoreViewModel(
    val userRepository: UserRepository,
    val storeRepository: StoreRepository,
    val eventTrackingManager: EventTrackingManager,
    val locationManager: LocationTracker,
    val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * This class uses "store_id" and "from_deeplink", not the camelCase keys of
     * StorePreviewViewModel. Both values are null when not passed.
     */
    val storeInformation: StoreInformation? = savedStateHandle["store"]
    /**
     * Read from the handle on every access, so later writes are seen. A missing key means false.
     */
    val isFromDeeplink: Boolean
        get() = savedStateHandle.get<Boolean>("from_deeplink") ?: false
    val storeId: String? = savedStateHandle["store_id"]

    /** The tracker, under the name the store sections use. */
    val tracker: EventTrackingManager
        get() = eventTrackingManager

    /** The fetched store; null when the fetch failed. */
    val mutableStore = MutableLiveData<StoreInformation?>()
    val store: LiveData<StoreInformation?> = mutableStore

    /** Set when the store could not be loaded: true when the screen was opened from a link. */
    val mutableStoreState = MutableLiveData<Boolean?>()
    val storeState: LiveData<Boolean?> = mutableStoreState

    /** True when no location was had, so distances are not shown. */
    val mutableStoreFlag = MutableLiveData<Boolean?>()
    val storeFlag: LiveData<Boolean?> = mutableStoreFlag

    init {
        viewModelScope.launch { StoreViewModelFetchTask(this@StoreViewModel).run() }
    }

    companion object {
        fun isFromDeeplink(model: StoreViewModel): Boolean = model.isFromDeeplink
    }
}
