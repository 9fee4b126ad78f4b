package com.app.tgtg.model.remote.discover.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DiscoverSingleBucketRequest(
    @SerialName("origin") val origin: com.app.tgtg.model.remote.item.LatLngInfo? = null,
    @SerialName("radius") val radius: Double? = null,
    @SerialName("user_id") val userId: String? = null,
    @SerialName("paging") val paging: com.app.tgtg.model.remote.discover.request.SingleBucketPaging? = null,
    @SerialName("bucket") val bucket: com.app.tgtg.model.remote.discover.request.BucketFillerType? = null,
)
