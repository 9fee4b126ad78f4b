package com.app.tgtg.activities.demographics

import androidx.lifecycle.ViewModel
import app.data2.UserRepository
import tracking.AnalyticsParam
import tracking.EventTrackingManager
import tracking.TrackingEvent

/**
 * Shared by the demographics screens of one activity: the answers are sent through
 * [userRepository] (see valravik's update functions) and every step is tracked.
 */
class DemographicsViewModel(
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
) : ViewModel() {

    /**
     * The repository holding the user's demographic settings; the same user repository.
     */
    val demographicsRepo: UserRepository get() = userRepository

    /** The questions to ask, in order, as the user's demographic settings list them. */
    val c: List<com.app.tgtg.model.remote.DemographicsScreens>
        get() = com.app.tgtg.model.remote.DemographicsScreens.of(demographicsRepo.getSettings().demographicScreens)

    fun trackEvent(event: TrackingEvent, params: Map<AnalyticsParam, Any?>?) {
        eventTrackingManager.trackEvent(event, params)
    }
}
