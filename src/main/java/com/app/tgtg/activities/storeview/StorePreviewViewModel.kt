package com.app.tgtg.activities.storeview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.StoreInformation
import app.data2.StoreRepository
import app.data2.UserRepository
import app.LocationTracker
import tracking.EventTrackingManager

class StorePreviewViewModel(
    val userRepository: UserRepository,
    val storeRepository: StoreRepository,
    private val eventTrackingManager: EventTrackingManager,
    private val locationManager: LocationTracker,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Callers observe read-only LiveData. Only this class and its loader (app.storeview.loadStoreInfo)
     * write through the mutable backing fields.
     */
    private val mutableLatLng = MutableLiveData<LatLngInfo?>()
    val latLng: LiveData<LatLngInfo?> = mutableLatLng

    val mutableState = MutableLiveData<ViewModelState?>()
    val state: LiveData<ViewModelState?> = mutableState

    /** The previewed store with its items; null until loaded or after a failed load. */
    val mutableStoreInformation = MutableLiveData<StoreInformation?>()
    val storeInformation: LiveData<StoreInformation?> = mutableStoreInformation

    val eventTracker: EventTrackingManager get() = eventTrackingManager

    /**
     * Read once at construction. Each value is null when the caller did not pass that key.
     */
    val storeId = savedStateHandle.get<String>("storeId")
    val displayType = savedStateHandle.get<String>("displayType")
    val fillerType = savedStateHandle.get<String>("fillerType")
    private val openedFrom = savedStateHandle.get<String>("openedFrom")


    // The search location, as the cards that open the preview measure from; null when there is
    // none (no location picked and no device position) or the lookup fails
    suspend fun fetchLastLatLng(): LatLngInfo? {
        return runCatching { locationManager.getLastLocation() }.getOrNull()
    }

    /**
     * With no store id or user id nothing is posted. A failure clears the store information, then
     * posts the error to [state].
     */
    suspend fun loadStoreInfo() = app.storeview.loadStoreInfo(this)

}
