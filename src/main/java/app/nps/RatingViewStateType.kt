package app.nps

/**
 * The page an NPS rating card shows: the rating scale, the feedback field, or the thank-you note.
 */
enum class RatingViewStateType {
    ViewStateRating,
    ViewStateFeedback,
    ViewStateThankYou,
}
