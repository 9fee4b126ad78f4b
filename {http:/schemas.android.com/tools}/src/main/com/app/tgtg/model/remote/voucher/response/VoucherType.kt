package com.app.tgtg.model.remote.voucher.response

/**
 * Names act as serialized values unless renamed explicitly, so renaming a constant changes
 * matching.
 */
enum class VoucherType {
    USER_REFERRAL,
    OTHER,
}
