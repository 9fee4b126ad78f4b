package com.app.tgtg.model.remote.voucher

import kotlinx.serialization.Serializable

/** State of a voucher on the user's account; names are the serialized values. */
@Serializable
enum class VoucherState {
    ACTIVE,
    PENDING,
    USED,
    EXPIRED,
}
