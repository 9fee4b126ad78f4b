package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user's invite-friends referral, present while the user may share it.
 */
@Serializable
data class MobileUserReferral(
    @SerialName("user_referral_share_by_date_utc") val userReferralShareByDateUtc: String? = null,
    /** Coupons of the referral not handed out yet. */
    @SerialName("user_referral_unused_coupons") val userReferralUnusedCoupons: Int = 0,
)
