package com.app.tgtg.model.remote.voucher

import kotlinx.serialization.Serializable

/** Answer to adding a voucher code; names are the serialized values. */
@Serializable
enum class AddVoucherState {
    SUCCESS,
    NOT_VALID,
    ALREADY_ADDED,
}
