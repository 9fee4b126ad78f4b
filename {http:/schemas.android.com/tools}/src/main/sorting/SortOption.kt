package sorting

import kotlinx.serialization.Serializable

/**
 * How a list of items is ordered.
 */
@Serializable
enum class SortOption {
    RELEVANCE,
    DISTANCE,
    PRICE,
    RATING,
}
