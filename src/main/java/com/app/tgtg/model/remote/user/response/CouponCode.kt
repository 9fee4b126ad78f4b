package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One voucher a referral earned the user. */
@Serializable
data class CouponCode(
    @SerialName("code") val code: String? = null,
    @SerialName("state") val state: CouponCodeState? = null,
) {
    /** The voucher's code, as shared with friends. */
    val couponCode: String?
        get() = code
}
