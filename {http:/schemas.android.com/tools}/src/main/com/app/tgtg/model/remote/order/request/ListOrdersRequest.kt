package com.app.tgtg.model.remote.order.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ListOrdersRequest(
    @SerialName("user_id") val userId: String? = null,
    @SerialName("paging") val paging: com.app.tgtg.model.remote.discover.request.SingleBucketPaging? = null,
)
