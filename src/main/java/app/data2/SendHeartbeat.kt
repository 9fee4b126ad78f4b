/*
 * Sends at most one HEARTBEAT tracking event per calendar day for a signed-in user. The stored
 * last-heartbeat time gates sending, and it is updated only after the API call succeeds.
 */
package app.data2

import android.text.format.DateUtils
import app.ui2.PickupIntervalFormatter
import logging.Logger2
import util.ViewUtils
import com.app.tgtg.model.remote.item.requests.TrackingEventRequest
import com.app.tgtg.model.remote.item.requests.TrackingEventsRequest

suspend fun sendHeartbeat(tracker: EventTracker) {
    val lastHeartbeat = readLastHeartbeat(tracker)
    val userId = tracker.userRepository.getUser().userId
    // A missing timestamp reads as 0, which is not today, so the first call sends.
    if (DateUtils.isToday(lastHeartbeat) || userId.isNullOrEmpty()) {
        Logger2.logger.info("Heartbeat already sent today or no user $userId")
        return
    }
    try {
        val request = TrackingEventsRequest(
            userId,
            arrayListOf(
                TrackingEventRequest(
                    "HEARTBEAT",
                    null,
                    PickupIntervalFormatter.currentTime(),
                    PickupIntervalFormatter.currentTimeZone(),
                ),
            ),
        )
        val result = tracker.apiService.sendTrackingEvents(request)
        // The timestamp is written only on success, so a failed send is retried on the next call
        // the same day.
        result.onSuccess {
            val currentTimeMillis = System.currentTimeMillis()
            ViewUtils.editPreferences(tracker.eventDataStore) { preferences ->
                preferences[EventTracker.LAST_HEARTBEAT_KEY] = currentTimeMillis
            }
            Logger2.logger.info("Heartbeat sent..." + userId)
        }
        // A failure is only logged here and is not rethrown.
        val error = result.exceptionOrNull()
        if (error != null) {
            Logger2.logger.warn(error, "Heartbeat not sent..." + userId)
        }
    } catch (e: ClassCastException) {
        Logger2.logger.error(e)
    }
}
