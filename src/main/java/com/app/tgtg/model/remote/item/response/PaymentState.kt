/*
 * Defines six payment states as plain constants with no extra data.
 */
package com.app.tgtg.model.remote.item.response

enum class PaymentState {
    RESERVATION_LIFTED, MONEY_RETURNED, VOUCHER_REINSTATED, ZERO_COST,
    MONEY_RESERVATION_LIFTED, MONEY_PAID_TO_CUSTOMER
}
