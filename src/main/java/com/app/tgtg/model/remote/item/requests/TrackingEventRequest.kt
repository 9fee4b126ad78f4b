package com.app.tgtg.model.remote.item.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * One tracking event: its type (e.g. "HEARTBEAT", "IMPRESSIONS"), an optional payload, and when
 * and in which time zone it happened.
 */
@Serializable
data class TrackingEventRequest(
    @SerialName("event_type") val eventType: String,
    @SerialName("payload") val payload: JsonElement? = null,
    @SerialName("time") val time: String? = null,
    @SerialName("time_zone") val timeZone: String? = null,
) {
    /** An event at [time] (epoch millis), sent as an ISO instant. */
    constructor(eventType: String, payload: JsonElement?, time: Long, timeZone: String?) :
        this(eventType, payload, java.time.Instant.ofEpochMilli(time).toString(), timeZone)
}
