package app.data2

import app.FlowUtils
import kotlinx.coroutines.flow.map

suspend fun readLastHeartbeat(tracker: EventTracker): Long {
    val lastHeartbeat: Long? = FlowUtils.firstValue(
        tracker.eventDataStore.data.map { preferences -> preferences[EventTracker.LAST_HEARTBEAT_KEY] },
    )
    // A missing value reads as 0, which is never today.
    return lastHeartbeat ?: 0L
}
