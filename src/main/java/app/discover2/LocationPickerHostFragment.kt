package app.discover2

/**
 * How a flash-sales bucket lays out its cards: [Message] is the horizontal carousel (182 dp cards
 * after an info header), [Loading] the vertical full-width list.
 */
enum class LocationPickerHostFragment {
    Message,
    Loading,
}
