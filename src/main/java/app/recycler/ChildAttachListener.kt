package app.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.discover.DiscoverFragment

/**
 * Watches rows of a fragment's list coming onto the screen. Kind 1 (Discover): the first row that
 * attaches while the loading view still shows ends the loading state, since content is visible.
 */
class ChildAttachListener(
    private val kind: Int,
    private val fragment: DiscoverFragment,
) : RecyclerView.OnChildAttachStateChangeListener {

    override fun onChildViewAttachedToWindow(view: View) {
        if (kind == 1) {
            val loading = fragment.binding?.loadingProgressBar ?: return
            if (loading.visibility == View.VISIBLE && fragment.discoverAdapter.itemCount > 0) {
                loading.visibility = View.GONE
            }
        }
    }

    override fun onChildViewDetachedFromWindow(view: View) {
    }
}
