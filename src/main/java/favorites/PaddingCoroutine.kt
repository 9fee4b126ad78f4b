/*
 * Pads the favourites screen for the system bars: the container takes the top inset, and the list
 * and empty state take the bottom bar height plus the bottom inset.
 */
package favorites

import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentActivity
import com.app.tgtg.activities.main.MainActivity
import app.activities.base.Margins

class PaddingCoroutine(val fragment: FavoritesFragment, private val activity : FragmentActivity) {
    fun apply(sys: Margins) {
        // Nothing is padded while the binding is null.
        fragment.binding?.let { b ->
            b.favoritesContainer.apply {
                updatePadding(top = sys.top)
            }
            b.favoritesRv.apply {
                // For example, a bar height of 56 and a bottom inset of 24 give a bottom padding
                // of 80.
                updatePadding(
                    bottom = (activity as MainActivity).bottomBarHeight(true) + sys.bottom
                )
            }
            b.emptyState.emptyFavoriteContent.apply {
                updatePadding(
                    bottom = (activity as MainActivity).bottomBarHeight(true) + sys.bottom
                )
            }
        }
    }
}
