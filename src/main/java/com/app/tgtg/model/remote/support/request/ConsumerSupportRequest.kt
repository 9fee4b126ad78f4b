package com.app.tgtg.model.remote.support.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConsumerSupportRequest(
    @SerialName("order_id") val orderId: String? = null,
    @SerialName("message") val message: String? = null,
    @SerialName("reason") val reason: String? = null,
    @SerialName("refund_amount") val refundAmount: Int? = null,
    @SerialName("pickup_type") val pickupType: String? = null,
    @SerialName("picture_ids") val pictureIds: List<String>? = null,
    @SerialName("refund_type") val refundType: String? = null,
    @SerialName("email") val email: String? = null,
    @SerialName("is_food_quality") val isFoodQuality: Boolean? = null,
)
