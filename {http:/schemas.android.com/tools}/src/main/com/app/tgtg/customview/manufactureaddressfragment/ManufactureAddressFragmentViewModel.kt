package com.app.tgtg.customview.manufactureaddressfragment

import androidx.lifecycle.ViewModel
import app.data2.UserRepository
import java.io.Serializable
import tracking.AnalyticsParam
import tracking.EventTrackingManager
import tracking.TrackingEvent

class ManufactureAddressFragmentViewModel(val userRepository: UserRepository, private val eventTrackingManager: EventTrackingManager) :
    ViewModel() {


    fun trackEvent(event: TrackingEvent, key: AnalyticsParam, value: Any) {
        // Throws ClassCastException when value is not Serializable, so callers must pass
        // serializable values.
        eventTrackingManager.track(event, key, value as Serializable)
    }


}
