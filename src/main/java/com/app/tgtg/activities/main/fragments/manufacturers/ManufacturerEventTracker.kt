package com.app.tgtg.activities.main.fragments.manufacturers

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import tracking.AnalyticsParam
import tracking.TrackingEvent

/**
 * Carries the FAQ events of a delivered product's screen (seen, unfolded, link clicked) to the
 * activity, which collects them and sends them together when the user leaves.
 */
class ManufacturerEventTracker {
    private val events = MutableSharedFlow<Pair<TrackingEvent, Map<AnalyticsParam, Any?>>>(extraBufferCapacity = 64)
    val eventFlow: SharedFlow<Pair<TrackingEvent, Map<AnalyticsParam, Any?>>> = events.asSharedFlow()

    /** Queues [event] with its [params]; dropped only when 64 events are already waiting. */
    fun track(event: TrackingEvent, params: Map<AnalyticsParam, Any?>) {
        events.tryEmit(event to params)
    }
}
