package overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.checkout.overview.SortOptionClickListener
import app.checkout.ui.BaseHiltFragment
import app.util.ViewExtensions
import com.app.tgtg.R
import sorting.SortOption

/**
 * Bottom sheet listing the sort orders of an item list (relevance, distance, price, rating). A tap
 * hands the option to [onSortSelected] and closes the sheet.
 */
class SortFragment : BaseHiltFragment(5) {

    /** Set by the list screen that opens the sheet; receives the chosen order. */
    var onSortSelected: ((SortOption) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.sort_bottom_sheet, container, false)
        val ids = intArrayOf(R.id.sortRelevance, R.id.sortDistance, R.id.sortPrice, R.id.sortRating)
        // The row index is the one SortOptionClickListener maps to an option (0 relevance .. 3 rating).
        ids.forEachIndexed { index, id ->
            val row = root.findViewById<TextView?>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            row.setText(SortOption.entries[index].titleRes)
            ViewExtensions.setOnSafeClickListener(row, SortOptionClickListener(this, index))
        }
        return root
    }

    fun selectSortOption(option: SortOption) {
        onSortSelected?.invoke(option)
        dismissAllowingStateLoss()
    }
}
