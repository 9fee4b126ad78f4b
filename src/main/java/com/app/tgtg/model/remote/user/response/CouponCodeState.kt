package com.app.tgtg.model.remote.user.response

/** Whether a referral voucher is still to be used or was claimed on an order. */
enum class CouponCodeState {
    ACTIVE,
    CLAIMED,
}
