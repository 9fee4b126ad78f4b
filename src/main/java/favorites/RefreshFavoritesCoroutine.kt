/*
 * Brings the shown favourites in line with the view model's favourite ids. A favourite missing
 * from the list forces a full reload; otherwise shown items that are no longer favourites are
 * removed.
 */
package favorites

import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.item.response.BasicItem
import listeners.FavoritesForSaleListener

class RefreshFavoritesCoroutine(private val fragment : FavoritesFragment) {
    fun run() {
        val favoritesItems : List<String> = fragment.viewModel.favorites.value
        // Items with no payload or no information add no id.
        val currentFavoritesItems = fragment.adapter.items?.mapNotNull { (it?.payload as BasicItem?)?.information?.itemId } ?: emptyList()
        // For example, shown [a, b] and favourites [a, c] lack c, so the first page is reloaded;
        // an empty list never triggers a reload.
        val needsFullRefresh = currentFavoritesItems.isNotEmpty() && !currentFavoritesItems.containsAll(favoritesItems)
        if (needsFullRefresh) {
            fragment.reloadFirstPage()
        } else {
            // drop the shown items that are no longer among the favorites
            if (fragment.adapter.items?.removeAll { item -> (item?.payload as BasicItem?)?.information?.itemId !in favoritesItems } == true) {
                // The whole list is redrawn, and only when at least one item was removed.
                fragment.adapter.notifyDataSetChanged()
                if ((fragment.adapter.items?.size ?: 0) == 0) {
                    // Once the last item is gone, the empty state is shown and the host is told
                    // that no favourites are for sale.
                    fragment.showEmptyState()
                    if (fragment.requireActivity() is FavoritesForSaleListener) {
                        (fragment.requireActivity() as MainActivity).onFavoritesForSaleChanged(false)
                    }
                }
            }
        }
    }}
