package databinding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.customview.GenericErrorView

/**
 * Views of the search results (layout fragment_search): the top bar with title and sort choice,
 * and the panel holding the result list and the error view.
 */
class FragmentSearchBinding(
    val root: ConstraintLayout,
    val chevron: ImageView,
    val errorView: GenericErrorView,
    val mainPanel: RelativeLayout,
    val rvListItems: RecyclerView,
    val sortBox: LinearLayout,
    val topBar: ConstraintLayout,
    val tvSortType: TextView,
    val tvTitle: TextView,
) {
    /** The results' top bar, which an error hides. */
    val resultsLayout: ConstraintLayout get() = topBar

    val recyclerView: RecyclerView get() = rvListItems
}
