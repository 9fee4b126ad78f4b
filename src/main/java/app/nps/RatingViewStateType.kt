package app.nps

/**
 * The page an NPS rating card shows: the rating scale, the feedback field, or the thank-you note.
 */
enum class RatingViewStateType(
    /** The page's name in tracked NPS events. */
    val step: String,
) {
    ViewStateRating("Rating"),
    ViewStateFeedback("Feedback"),
    ViewStateThankYou("Thank_You"),
}
