package com.app.tgtg.activities.demographics

import androidx.lifecycle.ViewModel
import app.data2.UserRepository
import tracking.EventTrackingManager

/**
 * Shared by the demographics screens: the questions send each answer through the user
 * repository, the thanks screen clears the remaining demographic screens.
 */
class DemographicsViewModel(
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager
) : ViewModel() {

    /**
     * The repository holding the user's demographic settings; the same user repository.
     */
    val demographicsRepo: UserRepository get() = userRepository
}
