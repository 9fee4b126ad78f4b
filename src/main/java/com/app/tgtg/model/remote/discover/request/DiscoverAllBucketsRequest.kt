/*
 * The request body for fetching every discover bucket around origin within radius, along with the
 * buckets and display types the app supports.
 */
package com.app.tgtg.model.remote.discover.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a request built with only some values still serializes.
 */
@Serializable
data class DiscoverAllBucketsRequest(
    @SerialName("origin") val origin: com.app.tgtg.model.remote.item.LatLngInfo? = null,
    @SerialName("radius") val radius: Double? = null,
    @SerialName("supported_buckets") val supportedBuckets: List<com.app.tgtg.model.remote.discover.request.SupportedBucket>? = null,
    @SerialName("user_id") val userId: String? = null,
    @SerialName("experiment") val experiment: String? = null,
    @SerialName("has_new_items") val hasNewItems: Boolean? = null,
    @SerialName("debug_mode") val debugMode: Boolean? = null,
    /** Whether [origin] is the device's own position rather than a picked address. */
    @SerialName("is_from_gps") val isFromGps: Boolean? = null,
)
