package app.discover

/**
 * Where the invited user stands with a friend's referral; the backend sends and takes the names.
 */
enum class ReferralAcceptanceState {
    AWAITING_RESPONSE,
    RESPONSE_TIME_EXTENDED,
    ACCEPTED,
    DECLINED,
}
