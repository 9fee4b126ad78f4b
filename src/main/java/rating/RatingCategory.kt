package rating

import com.app.tgtg.R

/** What a star rating of the questionnaire rates, with its question. */
enum class RatingCategory(val question: Int) {
    CONTENT(R.string.order_rating_bag_content),
    SERVICE(R.string.order_rating_experience_during_collection),
}
