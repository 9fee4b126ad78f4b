package com.app.tgtg.model.remote.discover.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DiscoverSingleBucketResponse(
    @SerialName("bucket") val bucket: com.app.tgtg.model.remote.discover.response.DiscoverBucket? = null,
)
