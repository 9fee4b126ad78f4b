package app.browse.list

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.tgtg.customview.GenericErrorView

/**
 * The views of layout browse_list: the error view (firstView), the list (secondView) and the
 * pull-to-refresh around it (thirdView). [viewType] is the layout's number among the shared holders.
 */
class BrowseListBinding(
    val root: ConstraintLayout,
    val firstView: GenericErrorView,
    val secondView: RecyclerView,
    val thirdView: SwipeRefreshLayout,
    val viewType: Int,
)
