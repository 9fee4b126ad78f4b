/*
 * Brings the favorite flag on each item row of the browse list page in line with the favorites
 * view model's current list. The adapter is notified only for rows whose flag changed. Nothing
 * happens until the pager has created its first page.
 */
package app.browse

import androidx.fragment.app.Fragment
import app.browse.list.FragmentBrowseList as BrowseListFragment
import app.syvavo.BrowseItemAdapter
import com.app.tgtg.model.remote.item.response.BasicItem
import kotlinx.coroutines.CoroutineScope

class FavoritesRefreshRoutine(private val fragment: BrowseFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (fragment.viewPagerAdapter.getFragment(0) != null) {
            // The list page is taken from index 0 unless that slot holds some other fragment, in
            // which case index 1 is used.
            val listFragment: Fragment? = fragment.viewPagerAdapter.getFragment(if (fragment.viewPagerAdapter.getFragment(0) !is BrowseListFragment) 1 else 0)
            val browseListFragment: BrowseListFragment = listFragment as BrowseListFragment
            val favList: List<String> = fragment.favoritesViewModel.favorites.value
            // Sync the favorite flag of every listed item with the current favorites
            val listAdapter = browseListFragment.adapter
            for (i in 0 until listAdapter.count) {
                val row = listAdapter.getItem(i)
                // Rows of other types, and item rows with no item, are left untouched.
                if (row is BrowseItemAdapter) {
                    val item: BasicItem? = row.item
                    if (item != null) {
                        val isFav: Boolean = favList.contains(item.information.itemId)
                        if (item.favorite != isFav) {
                            item.favorite = isFav
                            // Notifying per row keeps rows whose flag did not change from
                            // rebinding.
                            listAdapter.notifyItemChanged(i)
                        }
                    }
                }
            }
        }
    }
}
