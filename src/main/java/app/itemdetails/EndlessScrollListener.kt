package app.itemdetails

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fragment.BindingFragment
import favorites.FavoritesFragment
import favorites.FavoritesTask
import itemlist.EndlessScrollListener as BaseEndlessScrollListener
import itemlist.PageListener

// kind 1 pages the promotion list, kind 2 the favorites list; kind 0 never loads more.
class EndlessScrollListener private constructor(
    private val owner: BindingFragment,
    private val kind: Int,
    threshold: Int,
    layoutManager: RecyclerView.LayoutManager,
    listener: PageListener,
) : BaseEndlessScrollListener(threshold, layoutManager as LinearLayoutManager, listener) {

    /**
     * Favorites use kind 2 and promotions use kind 1, so kind 0 cannot be reached through the
     * public constructors.
     */
    constructor(
        fragment: FavoritesFragment,
        threshold: Int,
        layoutManager: RecyclerView.LayoutManager,
        listener: PageListener,
    ) : this(fragment, 2, threshold, layoutManager, listener)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            else -> super.onScrolled(recyclerView, dx, dy)
        }
    }

    /**
     * Kind 0 never loads; favorites post a task only while their view model reports more pages.
     */
    override fun loadMore() {
        when (kind) {
            0 -> {}
            else -> {
                (owner as FavoritesFragment).apply { if (!viewModel.isLastPage) Handler(Looper.getMainLooper()).post(FavoritesTask(this, 1))}
                Unit
            }
        }
    }

    override fun isLoading(): Boolean {
        return when (kind) {
            // Kind 0 always reports itself as loading and on its last page.
            0 -> true
            else -> {
                (owner as FavoritesFragment).viewModel.isLoading
            }
        }
    }

    override fun isLastPage(): Boolean {
        return when (kind) {
            0 -> true
            else -> {
                (owner as FavoritesFragment).viewModel.isLastPage
            }
        }
    }
}
