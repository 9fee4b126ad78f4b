package observers

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.discover.SearchFragment
import app.discover.SearchTitleState
import app.error.DiscoverError
import com.app.tgtg.customview.GenericErrorView

/**
 * Kind 20: the empty-state result of the search list. An error (the new value, else the one kept
 * in [state]) is shown in place of the list; with neither, the list comes back.
 */
class StateCallbacks(
    private val state: SearchTitleState,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val fragment: SearchFragment,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val binding = fragment._binding ?: return Unit
        val error = (value as? DiscoverError) ?: (state.error as? DiscoverError)
        if (error != null) {
            SearchFragment.showError(fragment, error)
        } else {
            (binding.errorView as GenericErrorView).visibility = View.GONE
            (binding.rvListItems as RecyclerView).visibility = View.VISIBLE
            (binding.topBar as ConstraintLayout).visibility = View.VISIBLE
        }
        return Unit
    }
}
