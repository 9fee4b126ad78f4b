package itemlist

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener.
 * @param threshold The minimum total item count before more items are loaded.
 * @param layoutManager The recycler view layout manager.
 * @param listener A listener to be notified when the list scrolls by more than 10 in either direction.
 */
abstract class EndlessScrollListener(
    private val threshold: Int,
    private val layoutManager: LinearLayoutManager,
    private val listener: PageListener?
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val visibleItemCount: Int = layoutManager.childCount
        val totalItems: Int = layoutManager.itemCount
        val firstPos: Int = layoutManager.findFirstVisibleItemPosition()

        // Every callback that moves more than 10 either way notifies the listener, whether or not
        // loading is underway.
        if (dy < -10 || dy > 10) {
            listener?.onIndexed()
        }

        if (!isLoading() && !isLastPage()) {
            // Loads when the visible window reaches the end and the list holds at least threshold
            // items. For example, with threshold 20, first 15 plus 5 visible reaches 20 total.
            if (visibleItemCount + firstPos >= totalItems && firstPos >= 0 && totalItems >= threshold) {
                loadMore()
            }
        }
    }

    /**
     * Fetch next items.
     */
    abstract fun loadMore()

    /**
     * Detect the last page.
     * @return true on, false off.
     */
    abstract fun isLastPage(): Boolean

    /**
     * Detect the loading.
     * @return true on, false off.
     */
    abstract fun isLoading(): Boolean
}
