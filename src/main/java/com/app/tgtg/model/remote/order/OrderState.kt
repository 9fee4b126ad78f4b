package com.app.tgtg.model.remote.order

import kotlinx.serialization.Serializable

@Serializable
enum class OrderState {
    PENDING,
    ACTIVE,
    AUTHORIZED,
    CAPTURED,
    PAID,
    REDEEMED,
    UNREDEEMED,
    CANCELLED,
    REFUNDED,
    PARTIALLY_REFUNDED,
    AUTO_REFUNDED,
    REFUND_FAILED,
    REFUNDED_OR_CANCELLED,
    NOT_COLLECTED,
    UNCOLLECTED,
    COLLECTION_DELEGATED,
    COLLECTION_OFFERED,
    EXPIRED,
    SHIPPED,
    DELIVERED,
    ABORTED,
    USER_ABORTED,
    FAILED,
    INFO,
}
