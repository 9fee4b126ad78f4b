/*
 * Converts cached impressions to JSON tracking events and posts them in a single batch. The
 * tracker's started flag stops further sends after an API error. On a failure, the whole input
 * list is written back to the impression cache. The return value reports whether the API call
 * succeeded.
 */
package app.data2

import app.CacheWriteTask
import app.actions.ContextHelper
import app.model.Impression
import logging.Logger2
import util.ViewUtils
import com.app.tgtg.model.remote.item.requests.TrackingEventRequest
import com.app.tgtg.model.remote.item.requests.TrackingEventsRequest
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

suspend fun sendImpressions(tracker: EventTracker, impressions: List<Impression>): Boolean {
    val userId = tracker.userRepository.getUser().userId
    // Once started is set by an earlier failure, every call returns false without sending
    // anything.
    if (userId.isNullOrEmpty() || impressions.isEmpty() || tracker.started) {
        return false
    }
    var success = false
    val trackingEvents = ArrayList<TrackingEventRequest>()
    // Impressions that fail to serialize are skipped one by one, so three impressions with one bad
    // entry send two events.
    for (impression in impressions) {
        val impressionJson: JsonElement? = try {
            Json.encodeToJsonElement(Impression.serializer(), impression)
        } catch (e: SerializationException) {
            ViewUtils.logError(e)
            null
        }
        if (impressionJson != null) {
            val eventRequest = TrackingEventRequest(
                "IMPRESSIONS",
                impressionJson,
                impression.time,
                impression.timeZone,
            )
            trackingEvents.add(eventRequest)
        }
    }
    // If every impression failed to serialize, no request is made and false is returned.
    if (trackingEvents.isNotEmpty()) {
        try {
            val request = TrackingEventsRequest(userId, trackingEvents)
            val result = tracker.apiService.sendTrackingEvents(request)
            result.onSuccess {
                Logger2.logger.info("POST: Success")
                success = true
            }
            val error = result.exceptionOrNull()
            if (error != null) {
                // Stop sending after an API error and keep the impressions for later
                tracker.started = true
                Logger2.logger.error("API error", error)
                val dao = tracker.impressionDao
                // The full input list is cached, including impressions that failed to serialize.
                ContextHelper.runWrite(dao.database, CacheWriteTask(dao, impressions, 0))
            }
        } catch (e: ClassCastException) {
            Logger2.logger.error(e)
            val dao = tracker.impressionDao
            ContextHelper.runWrite(dao.database, CacheWriteTask(dao, impressions, 0))
        }
    }
    return success
}
