package app.discover

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener of the Discover bucket list. Kind 3: when the user starts dragging the list, the
 * search field loses focus and the keyboard closes, so the list is not covered while browsing.
 */
class DiscoverScrollListener(
    private val kind: Int,
    private val fragment: DiscoverFragment,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (kind == 3 && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            val searchBox = fragment.binding?.searchPlusFilterView?.searchBox ?: return
            if (searchBox.hasFocus()) {
                searchBox.clearFocus()
                val imm = recyclerView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(searchBox.windowToken, 0)
            }
        }
    }
}
