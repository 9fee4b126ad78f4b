package reasons

/** A reason picked in the rating questions: what went wrong ([FreshnessState]) or what was liked (PositiveFeedback). */
interface RatingReason {
    /** What the backend gets. */
    val code: String

    /** The string shown for it. */
    val label: Int
}
