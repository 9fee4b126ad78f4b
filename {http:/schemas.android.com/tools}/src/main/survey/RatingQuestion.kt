package survey

/**
 * The questions the rating flow can ask after an order. RatingViewModel picks them from the star
 * rating: the rating-specific ones (a single EXPERIENCE question for 4 or 5 stars, the bag and
 * collection questions below that) and the general ones asked of everyone.
 */
enum class RatingQuestion {
    /** Asked when the user has ordered from this store before. */
    RETURNING_USER,
    /** Asked of users with no earlier order from this store. */
    SHOPPED_BEFORE,
    BOUGHT_ANYTHING_ELSE,
    /** Left out for orders excluded from expense rating; shown only after a yes to the previous question. */
    HOW_MUCH_SPENT,
    BUY_AGAIN,
    /** The one extra question of a high rating. */
    EXPERIENCE,
    BAG_CONTENT,
    WHAT_WRONG_BAG,
    COLLECTION,
    WHAT_WRONG_COLLECTION,
}
