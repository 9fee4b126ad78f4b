package com.app.tgtg.activities.storeview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.app.tgtg.model.remote.item.LatLngInfo
import app.data2.StoreRepository
import app.data2.UserRepository
import app.LocationTracker
import tracking.EventTrackingManager

class StorePreviewViewModel(
    private val userRepository: UserRepository,
    private val storeRepository: StoreRepository,
    private val eventTrackingManager: EventTrackingManager,
    private val locationManager: LocationTracker,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Callers observe read-only LiveData. Only this class writes through the mutable backing
     * fields.
     */
    private val mutableLatLng = MutableLiveData<LatLngInfo?>()
    val latLng: LiveData<LatLngInfo?> = mutableLatLng

    private val mutableState = MutableLiveData<ViewModelState?>()
    val state: LiveData<ViewModelState?> = mutableState

    /**
     * Read once at construction. Each value is null when the caller did not pass that key.
     */
    private val storeId = savedStateHandle.get<String>("storeId")
    private val displayType = savedStateHandle.get<String>("displayType")
    private val fillerType = savedStateHandle.get<String>("fillerType")
    private val openedFrom = savedStateHandle.get<String>("openedFrom")


    // Returns null when location is unavailable or the lookup fails
    suspend fun fetchLastLatLng(): LatLngInfo? {
        // Skips the fetch entirely when location is off, instead of relying on the failure path
        // below.
        if (!locationManager.isLocationAvailable()) return null

        return runCatching { locationManager.fetchLocation() }.getOrNull()
    }

}
