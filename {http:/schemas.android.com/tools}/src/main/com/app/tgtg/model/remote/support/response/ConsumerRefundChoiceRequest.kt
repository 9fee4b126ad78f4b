package com.app.tgtg.model.remote.support.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConsumerRefundChoiceRequest(
    @SerialName("support_request_id") val supportRequestId: String? = null,
    @SerialName("refund_choice") val refundChoice: String? = null,
)
