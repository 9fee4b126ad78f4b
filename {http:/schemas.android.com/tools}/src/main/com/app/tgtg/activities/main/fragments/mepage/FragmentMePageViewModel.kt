package com.app.tgtg.activities.main.fragments.mepage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import widgetupdate.FavouriteWidgetRepository
import app.data2.UserRepository
import tracking.EventTrackingManager

class FragmentMePageViewModel(
    private val userRepository: UserRepository,
    private val eventTrackingManager: EventTrackingManager,
    private val favouriteWidgetRepository: FavouriteWidgetRepository
) : ViewModel() {

    private val _result = MutableLiveData<Any>()
    /**
     * This exposes the same mutable instance as _result, so outside code can also set it.
     */
    val result: MutableLiveData<Any> = _result

    init {
        // Instance is created but not kept
        MutableLiveData<Any>()
    }
}
