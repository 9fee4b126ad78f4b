package app.discover2

/**
 * How the flash-sales list lays out its cards: [Message] is the discover row (a horizontal list of
 * narrow cards after the info card), [Loading] the full-width vertical list.
 */
enum class LocationPickerHostFragment {
    Message,
    Loading,
}
