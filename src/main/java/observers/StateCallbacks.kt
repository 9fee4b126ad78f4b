package observers

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.discover.SearchFragment
import app.discover.SearchTitleState
import app.error.NoResults
import app.list.ListRow
import com.app.tgtg.customview.GenericErrorView

/**
 * Kind 20: the rows of a loaded search page within the radius. A first page replaces the list, later
 * pages are appended; when the page found nothing at all ([state] holds the label state), the
 * no-results error is shown in place of the list.
 */
class StateCallbacks(
    private val state: SearchTitleState,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val fragment: SearchFragment,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val binding = fragment._binding ?: return Unit
        val rows = (value as? List<*>)?.filterIsInstance<ListRow>() ?: return Unit
        if (fragment.page <= 1) {
            fragment.resultsAdapter.reset()
            fragment.firstLoad = true
        }
        fragment.footerAdapter.clear()
        if (state.isEmpty == true) {
            SearchFragment.showError(fragment, NoResults)
            return Unit
        }
        (binding.errorView as GenericErrorView).visibility = View.GONE
        (binding.rvListItems as RecyclerView).visibility = View.VISIBLE
        (binding.topBar as ConstraintLayout).visibility = View.VISIBLE
        fragment.resultsAdapter.addRows(rows)
        return Unit
    }
}
