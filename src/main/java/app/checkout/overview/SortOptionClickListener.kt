/*
 * A click handler that maps its fixed index to a sort option and passes that option to the sort
 * fragment.
 */
package app.checkout.overview

import android.view.View
import overview.SortFragment
import sorting.SortOption

class SortOptionClickListener(val sortFragment: SortFragment, val index: Int) : (View) -> Unit {
    override fun invoke(it: View) {
        // 0 selects relevance, 1 distance and 2 price. Any other index, including a negative one,
        // selects rating.
        when (index) {
            0 -> sortFragment.selectSortOption(SortOption.RELEVANCE)
            1 -> sortFragment.selectSortOption(SortOption.DISTANCE)
            2 -> sortFragment.selectSortOption(SortOption.PRICE)
            else -> sortFragment.selectSortOption(SortOption.RATING)
        }
    }
}
