package app.ui.binding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.app.tgtg.R

/** The views of layout search_and_filter_view that its click dispatcher reads: the filters button. */
class SearchAndFilterViewBinding(val root: View, val filtersBox: AppCompatImageView) {
    companion object {
        fun bind(root: View): SearchAndFilterViewBinding =
            SearchAndFilterViewBinding(root, root.findViewById(R.id.filtersBox))
    }
}
