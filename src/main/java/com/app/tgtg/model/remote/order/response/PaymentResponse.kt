/*
 * Payment outcome: payment and order ids, the order's OrderState, the provider and a provider
 * payload, and a failure reason. paymentProvider stays a raw string, not the PaymentProvider enum.
 */
package com.app.tgtg.model.remote.order.response

import com.app.tgtg.model.remote.order.OrderState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentResponse(
    @SerialName("payment_id") val paymentId: String? = null,
    @SerialName("order_id") val orderId: String? = null,
    @SerialName("state") val state: OrderState? = null,
    @SerialName("payment_provider") val paymentProvider: String? = null,
    @SerialName("payload") val payload: String? = null,
    @SerialName("failure_reason") val failureReason: String? = null,
)
