package com.app.tgtg.model.remote.support.request

import app.support.PriceUnit
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import support.PickupType

/**
 * A consumer's contact-us request: the message with its subject (the chosen topic's or request
 * type's label), the urls of the uploaded pictures, the order it is about, and the refund types
 * the app can show. [contactConsumer] asks support to answer the user.
 */
@Serializable
data class ConsumerSupportRequest(
    @SerialName("file_urls") val fileUrls: Array<String> = emptyArray(),
    @SerialName("message") val message: String? = null,
    @SerialName("subject") val subject: String? = null,
    @SerialName("category") val category: PriceUnit? = null,
    @SerialName("pickup_type") val pickupType: PickupType? = null,
    @SerialName("order_id") val orderId: String? = null,
    @SerialName("supported_refund_types") val supportedRefundTypes: Array<String> = emptyArray(),
    @SerialName("user_id") val userName: String? = null,
    @SerialName("contact_consumer") val contactConsumer: Boolean = false,
)
