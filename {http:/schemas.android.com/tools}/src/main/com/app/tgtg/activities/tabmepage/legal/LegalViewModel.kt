package com.app.tgtg.activities.tabmepage.legal

import androidx.lifecycle.ViewModel
import app.data2.UserRepository
import tracking.EventTrackingManager

/**
 * Backs the legal screen with the user repository and the event tracker.
 */
class LegalViewModel(
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
) : ViewModel()
