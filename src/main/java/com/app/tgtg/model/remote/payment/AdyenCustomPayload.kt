package com.app.tgtg.model.remote.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/** A stored card's reference for an Adyen authorization: whose card and which one. */
@Serializable
data class AdyenCustomPayload(
    @SerialName("shopper_reference") val shopperReference: String?,
    @SerialName("stored_payment_method_id") val storedPaymentMethodId: String?,
) {
    fun toJson(): String = Json.encodeToString(serializer(), this)
}
