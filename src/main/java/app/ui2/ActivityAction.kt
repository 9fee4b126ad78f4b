package app.ui2

/**
 * What the main screen does on arrival, sent in the "ACTION" extra: NONE opens the requested tab,
 * FORCE_SHOW_DISCOVER resets to the Discover tab (after onboarding or opt-in), PURCHASE_COMPLETE and
 * MNU_PURCHASE_COMPLETE follow a finished purchase (the second for a parcel), SHOW_SPLASH comes from
 * a launch that still has to pass the splash screen.
 */
enum class ActivityAction {
    NONE,
    FORCE_SHOW_DISCOVER,
    PURCHASE_COMPLETE,
    MNU_PURCHASE_COMPLETE,
    SHOW_SPLASH,
}
