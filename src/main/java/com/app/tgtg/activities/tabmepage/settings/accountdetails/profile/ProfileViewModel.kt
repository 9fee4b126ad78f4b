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

    private val userData = MutableLiveData<UserData>()

    /** The user the screen shows: the current user as of the last [refresh]. */
    fun getUserData(): LiveData<UserData> = userData

    /** Shows the current user again, as the edit screens may have changed it. */
    fun refresh() {
        userData.value = userRepository.currentUser()
    }

    /** The screen's event tracker. */
    val analytics: EventTrackingManager
        get() = eventTrackingManager
}
