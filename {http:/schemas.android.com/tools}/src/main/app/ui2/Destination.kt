package app.ui2

/**
 * The main screen's tabs. The name is the fragment tag of the tab and travels in the
 * "DESTINATION" extra; DEFAULT means the caller picks no tab, so the start tab is used.
 */
enum class Destination {
    DEFAULT,
    DISCOVER,
    FAVORITES,
    MANUFACTURER,
    MORE,
    PROFILE,
    MY_STORE,
}
