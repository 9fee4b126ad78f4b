package app.discover

/**
 * Where the user hid the loyalty card from: the dialog or the Discover banner. [value] is tracked.
 */
enum class HideLoyaltyType(val value: String) {
    POPUP("popup"),
    BANNER("banner"),
}
