package com.app.tgtg.activities.main.fragments.mepage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import widgetupdate.FavouriteWidgetRepository
import app.data2.UserRepository
import com.app.tgtg.model.remote.user.response.UserImpactResponse
import tracking.EventTrackingManager

class FragmentMePageViewModel(
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
    private val favouriteWidgetRepository: FavouriteWidgetRepository
) : ViewModel() {

    /** The user's impact as last loaded; the me page shows each new value. */
    val mutableResult = MutableLiveData<UserImpactResponse>()
    /**
     * This exposes the same mutable instance as mutableResult, so outside code can also set it.
     */
    val result: MutableLiveData<UserImpactResponse> = mutableResult

    init {
        // Instance is created but not kept
        MutableLiveData<Any>()
    }

    /** The user's data, as the loyalty card reads it. */
    val repository: UserRepository
        get() = userRepository

    /** Where the app settings (the blog page among them) are read. */
    val appSettings: UserRepository
        get() = userRepository

    /** The favourites widget, refreshed when business mode is switched. */
    val refresher: FavouriteWidgetRepository
        get() = favouriteWidgetRepository
}
