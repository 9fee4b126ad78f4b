package questions

/** The steps of the rating questionnaire that RatingQuestionsFragment renders. */
enum class RatingQuestion {
    POSITIVE_FEEDBACK,
    SHOPPED_HERE_BEFORE,
    WENT_FOR_SURPRISE_BAG,
    BOUGHT_ANYTHING_ELSE,
    HOW_MUCH_SPENT,
    OVERALL_SATISFACTION,
    CONTENT_RATING,
    SERVICE_RATING,
    CONTENT_REASON,
    SERVICE_REASON,
}
