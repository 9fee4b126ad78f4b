package com.app.tgtg.model.remote.payment

/**
 * One row of the payment options list: a payment method (itemType 0), or a section header
 * (itemType 1) with no method.
 */
data class PaymentMethodWrapper(
    val paymentMethods: PaymentMethods?,
    val itemType: Int = 0,
)
