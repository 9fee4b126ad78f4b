package com.app.tgtg.activities.storeview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.app.tgtg.model.remote.item.StoreInformation
import app.data2.StoreRepository
import app.data2.UserRepository
import app.LocationTracker
import tracking.EventTrackingManager

class StoreViewModel(
    private val userRepository: UserRepository,
    private val storeRepository: StoreRepository,
    private val eventTrackingManager: EventTrackingManager,
    private val locationManager: LocationTracker,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * This class uses "store_id" and "from_deeplink", not the camelCase keys of
     * StorePreviewViewModel. Both values are null when not passed.
     */
    private val storeInformation: StoreInformation? = savedStateHandle["store"]
    /**
     * Read from the handle on every access, so later writes are seen. A missing key means false.
     */
    val isFromDeeplink: Boolean
        get() = savedStateHandle.get<Boolean>("from_deeplink") ?: false
    private val storeId: String? = savedStateHandle["store_id"]

    private val mutableStore = MutableLiveData<ViewModelState>()
    val store: LiveData<ViewModelState> = mutableStore

    private val mutableStoreState = MutableLiveData<ViewModelState>()
    val storeState: LiveData<ViewModelState> = mutableStoreState

    private val mutableStoreFlag = MutableLiveData<ViewModelState>()
    val storeFlag: LiveData<ViewModelState> = mutableStoreFlag

}
