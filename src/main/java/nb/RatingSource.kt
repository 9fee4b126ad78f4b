package nb

/**
 * Where the rating screen was opened from, passed to it as the "source" extra; [trackingValue] is
 * what the rating event records as its source.
 */
enum class RatingSource(val trackingValue: String) {
    ORDER("Order"),
}
