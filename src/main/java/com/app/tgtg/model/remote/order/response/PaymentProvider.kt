package com.app.tgtg.model.remote.order.response

import kotlinx.serialization.Serializable

/** The payment service that handles a payment ("payment_provider" on the wire). */
@Serializable
enum class PaymentProvider {
    ADYEN,
    SATISPAY,
}
