package com.app.tgtg.activities.tabmepage.impact.co2esaved

import androidx.lifecycle.ViewModel
import app.data2.UserRepository
import tracking.EventTrackingManager

/**
 * Backs the CO2e saved screen with the user repository and the event tracker.
 */
class Co2eSavedViewModel(
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
) : ViewModel()
