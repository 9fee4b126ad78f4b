package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user's invite-friends referral, present while the user may share it.
 */
@Serializable
data class MobileUserReferral(
    @SerialName("user_referral_share_by_date_utc") val userReferralShareByDateUtc: String? = null,
    /** A [app.discover.ReferralAcceptanceState] name; null before the invited user answered. */
    @SerialName("user_referral_acceptance_state") val userReferralAcceptanceState: String? = null,
    @SerialName("user_referral_unused_coupons") val userReferralUnusedCoupons: Int = 0,
    @SerialName("user_referral_coupons") val userReferralCoupons: List<CouponCode> = emptyList(),
)
