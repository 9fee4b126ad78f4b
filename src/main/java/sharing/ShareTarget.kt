package sharing

/** The share buttons of the purchase success screen. */
enum class ShareTarget {
    FACEBOOK,
    WHATS_APP,
    TWITTER,
    INSTAGRAM,
}
