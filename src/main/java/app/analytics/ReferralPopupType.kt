package app.analytics

/**
 * Which round of the referral welcome dialog was shown: the invitation itself, or the second or
 * third voucher. [value] is tracked as the popup type.
 */
enum class ReferralPopupType(val value: String) {
    FIRST("first"),
    SECOND("second"),
    THIRD("third"),
}
