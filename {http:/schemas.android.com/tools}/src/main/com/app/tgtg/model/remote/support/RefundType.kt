package com.app.tgtg.model.remote.support

/**
 * The kinds of automatic refund the app can show the outcome of; a consumer support request
 * lists them all so the backend only offers these.
 */
enum class RefundType {
    RESERVATION_LIFTED,
    MONEY_RETURNED,
    VOUCHER_REINSTATED,
}
