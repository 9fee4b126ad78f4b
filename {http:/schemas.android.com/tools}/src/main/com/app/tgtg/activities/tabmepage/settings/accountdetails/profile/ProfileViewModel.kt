package com.app.tgtg.activities.tabmepage.settings.accountdetails.profile

import androidx.lifecycle.ViewModel
import app.data2.UserRepository
import app.ui2.ExperimentManager
import tracking.EventTrackingManager

/**
 * Backs the account details screen with the user repository, the experiment flags and the event
 * tracker.
 */
class ProfileViewModel(
    val userRepository: UserRepository,
    val experimentManager: ExperimentManager,
    val eventTrackingManager: EventTrackingManager,
) : ViewModel()
