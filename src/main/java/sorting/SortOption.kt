package sorting

import androidx.annotation.StringRes
import com.app.tgtg.R
import kotlinx.serialization.Serializable

/**
 * How a list of items is ordered.
 */
@Serializable
enum class SortOption(@StringRes val titleRes: Int) {
    RELEVANCE(R.string.sort_option_relevance),
    DISTANCE(R.string.sort_option_distance),
    PRICE(R.string.sort_option_price),
    RATING(R.string.sort_option_rating);

    /** The name of the sorting, under the name the search header reads. */
    val labelRes: Int get() = titleRes
}
