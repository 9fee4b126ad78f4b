package com.app.tgtg.model.remote.support.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConsumerSupportResponse(
    @SerialName("support_request_id") val supportRequestId: String? = null,
    @SerialName("state") val state: String? = null,
    @SerialName("refund_options") val refundOptions: List<String>? = null,
)
