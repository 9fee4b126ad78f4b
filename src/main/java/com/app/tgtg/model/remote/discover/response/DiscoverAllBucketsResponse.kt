package com.app.tgtg.model.remote.discover.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DiscoverAllBucketsResponse(
    @SerialName("buckets") val buckets: List<com.app.tgtg.model.remote.discover.response.DiscoverBucket>? = null,
)
