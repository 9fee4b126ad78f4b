package com.app.tgtg.model.remote.discover.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SingleBucketPaging(
    @SerialName("page") val page: Int? = null,
    @SerialName("size") val size: Int? = null,
)
