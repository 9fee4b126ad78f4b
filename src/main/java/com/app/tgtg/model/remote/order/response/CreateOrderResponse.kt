package com.app.tgtg.model.remote.order.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateOrderResponse(
    @SerialName("state") val state: String? = null,
    @SerialName("order_id") val orderId: String? = null,
) {
    /** The outcome named in state; a state this app does not know is UNKNOWN. */
    enum class CreateOrderState {
        SUCCESS,
        USER_BLOCKED,
        SALE_CLOSED,
        SOLD_OUT,
        OVER_USER_WINDOW_LIMIT,
        INSUFFICIENT_STOCK,
        UNKNOWN;

        companion object {
            @JvmStatic
            fun from(state: String?): CreateOrderState = values().firstOrNull { it.name == state } ?: UNKNOWN
        }
    }
}
