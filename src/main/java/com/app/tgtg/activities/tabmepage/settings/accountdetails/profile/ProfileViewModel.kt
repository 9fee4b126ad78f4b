package com.app.tgtg.activities.tabmepage.settings.accountdetails.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data2.UserRepository
import app.ui2.ExperimentManager
import com.app.tgtg.model.remote.UserData
import tracking.EventTrackingManager

/**
 * Backs the account details screen with the user repository, the experiment flags and the event
 * tracker.
 */
class ProfileViewModel(
    val userRepository: UserRepository,
    val experimentManager: ExperimentManager,
    val eventTrackingManager: EventTrackingManager,
) : ViewModel() {

    private val userData = MutableLiveData(userRepository.currentUser())

    /** The user the screen shows; starts as the current user. */
    fun getUserData(): LiveData<UserData> = userData

    /** The screen's event tracker. */
    val analytics: EventTrackingManager
        get() = eventTrackingManager
}
