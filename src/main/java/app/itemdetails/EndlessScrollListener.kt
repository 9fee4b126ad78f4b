/*
 * Pages either the promotion list or the favorites list as the user scrolls, with the list chosen
 * by which public constructor builds the listener. Each override branches on the kind code and
 * reads its state from the owning fragment: the fragment's paging object for promotions, or its
 * view model for favorites. The base listener's scroll handling always runs first, and this class
 * then decides whether to call loadMore. Loading is posted to the main looper as a task that runs
 * later, not run inline.
 */
package app.itemdetails

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fragment.BindingFragment
import itemlist.EndlessScrollListener as BaseEndlessScrollListener
import favorites.FavoritesFragment
import favorites.FavoritesTask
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
     * Favorites fragments get kind 2, so every override uses its else branch and reads the
     * fragment's view model.
     */
    constructor(
        fragment: FavoritesFragment,
        threshold: Int,
        layoutManager: RecyclerView.LayoutManager,
        listener: PageListener,
    ) : this(fragment, 2, threshold, layoutManager, listener)

    /**
     * Promotion fragments get kind 1, which adds header updates and its own load-more check on top
     * of the base handling.
     */
    constructor(
        fragment: PromotionFragment,
        threshold: Int,
        layoutManager: RecyclerView.LayoutManager,
        listener: PageListener,
    ) : this(fragment, 1, threshold, layoutManager, listener)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            0 -> {
                super.onScrolled(recyclerView, dx, dy);
                if (dy < -10 || dy > 10) {
                    (owner as PromotionFragment).paging
                }
            }
            // Counts come from the fragment's own recycler view, not from the recyclerView
            // argument.
            1 -> {
                super.onScrolled(recyclerView, dx, dy);
                owner as PromotionFragment;
                val layoutManager = owner.binding!!.recyclerView.layoutManager as LinearLayoutManager
                val visibleItemCount = layoutManager.childCount
                val totalItemCountManager = owner.binding!!.recyclerView.layoutManager as LinearLayoutManager
                val totalItemCount = totalItemCountManager.itemCount
                val firstVisibleItemManager = owner.binding!!.recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = firstVisibleItemManager.findFirstVisibleItemPosition()
                // Only moves of more than 10 pixels either way update the header offset, so small
                // jitters leave it alone.
                if (dy < -10 || dy > 10) {
                    PromotionFragment.updateHeaderOffset(owner)
                }
                // Loads only when the list bottom is reached and enough items are already loaded.
                // For example, 5 visible items from position 15 of 20 gives 5 + 15 >= 20. With
                // totalItems 100 and prefetchOffset 10, at least 90 items must be present. The
                // check firstVisibleItemPosition >= 0 rejects RecyclerView.NO_POSITION (-1), which
                // is returned when nothing is visible.
                if (!isLastPage() && !isLoading() && visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= owner.paging.totalItems - owner.prefetchOffset) {
                    loadMore()
                }
            }
            else -> super.onScrolled(recyclerView, dx, dy)
        }
    }

    override fun loadMore() {
        // Favorites post FavoritesTask only while the view model is not on its last page, and they
        // set no flag here.
        when (kind) {
            0 -> {}
            1 -> {
                owner as PromotionFragment;
                val paging = owner.paging;
                if (!paging.isLastPage) {
                    // Marking the last page before posting makes later scroll events fail both the
                    // onScrolled and loadMore checks, so no second ManufacturerTask is posted
                    // while this one is pending.
                    owner.paging.isLastPage = true;
                    Handler(Looper.getMainLooper()).post(ManufacturerTask(owner, 0))
                }
            }
            else -> {
                (owner as FavoritesFragment).apply { if (!viewModel.isLastPage) Handler(Looper.getMainLooper()).post(FavoritesTask(this, 1))}
                Unit
            }
        }
    }

    /**
     * Kinds 1 and 2 read the loading flag straight from the fragment state, so the base class sees
     * whatever the fragment's tasks last set.
     */
    override fun isLoading(): Boolean {
        return when (kind) {
            0 -> true
            1 -> {
                owner as PromotionFragment;
                (owner as PromotionFragment).paging.isLoading

            }
            else -> {
                (owner as FavoritesFragment).viewModel.isLoading
            }
        }
    }

    /**
     * This is the same per-kind lookup as isLoading, but for the last-page flag, which loadMore
     * itself sets for promotions.
     */
    override fun isLastPage(): Boolean {
        return when (kind) {
            0 -> true
            1 -> {
                owner as PromotionFragment;
                (owner as PromotionFragment).paging.isLastPage

            }
            else -> {
                (owner as FavoritesFragment).viewModel.isLastPage
            }
        }
    }
}
