package com.app.tgtg.model.remote.order

import kotlinx.serialization.Serializable

/**
 * An order's state. The charity order screen (issuerlist/SwitchingObserver) branches on the declaration
 * position: ACTIVE 0, REDEEMED 1, UNREDEEMED 3, NOT_COLLECTED 4, the cancelled and refunded ones 2, 5, 6 and 11.
 */
@Serializable
enum class OrderState {
    ACTIVE,
    REDEEMED,
    REFUNDED_OR_CANCELLED,
    UNREDEEMED,
    NOT_COLLECTED,
    CANCELLED,
    REFUNDED,
    COLLECTION_OFFERED,
    COLLECTION_DELEGATED,
    SHIPPED,
    DELIVERED,
    REFUND_FAILED,
    PENDING,
    AUTHORIZED,
    CAPTURED,
    PAID,
    PARTIALLY_REFUNDED,
    AUTO_REFUNDED,
    UNCOLLECTED,
    EXPIRED,
    ABORTED,
    USER_ABORTED,
    FAILED,
    INFO,
}
