/*
 * Handles one kind of fragment callback chosen by mode: impressions, a loaded list of favourites,
 * loading and for-sale flags, errors, the title, or a tap that opens Discover.
 */
package favorites

import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.item.response.BasicItem
import app.error.DiscoverError
import app.error.ErrorEvent
import listeners.FavoritesForSaleListener
import app.model.Impression
import app.ui2.Destination
import app.ui2.MainActivityNavigator
import android.view.View

class FavoritesLambda(private val fragment : FavoritesFragment, private val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Each branch casts the argument to the type its mode expects, so a wrong pairing throws a
        // ClassCastException.
        when (mode) { 0 -> {
            val impression = p1 as Impression
            fragment.viewModel.impressionRepository.track(impression)
        } 1 -> {
            val favoriteItems = p1 as List<BasicItem>
            // The refresh spinner stops whatever the result, even when the list is empty.
            fragment.binding?.swipeRefresh?.isRefreshing = false
            if (favoriteItems.isNotEmpty()) {
                if (fragment.binding != null) {
                    // The adapter is cleared before the new items are added, so it shows exactly
                    // this list.
                    fragment.adapter.clear()
                    fragment.adapter.addItems(favoriteItems)
                    fragment.binding!!.favoritesRv.visibility = View.VISIBLE
                    fragment.updateReferralCard(true)

                    // Paging stops on a short page or once the page counter reaches
                    // prefetchDistance; for example, with pageSize 20, a result of 12 items ends
                    // paging.
                    if (favoriteItems.size < fragment.viewModel.pageSize || fragment.viewModel.currentPage >= fragment.viewModel.prefetchDistance) {
                        fragment.viewModel.pagingEnded = true
                    }
                    fragment.binding!!.emptyState.emptyFavoriteContent.visibility = View.GONE
                    fragment.binding!!.tvTitle.visibility = View.VISIBLE
                    fragment.binding!!.favoritesRv.visibility = View.VISIBLE
                    fragment.updateReferralCard(true)
                    fragment.trackScreenView(false)
                }
            } else {
                // An empty result shows the empty state only for page 1, so an empty later page
                // leaves the shown items as they are.
                if (fragment.viewModel.currentPage == 1) {
                    fragment.showEmptyState()
                }
            }
        } 2 -> {
            invoke(p1 as Boolean?)
        } 3 -> {
            val error = p1 as DiscoverError
            if(error is ErrorEvent)
                // An ErrorEvent is replaced by one whose action is FavoritesAction mode 2, which
                // shows the content again and reloads the first page.
                fragment.showError(ErrorEvent(FavoritesAction(mode = 2, fragment = fragment)))
            else fragment.showError(error)
        } 4 -> {
            invoke(p1 as Boolean?)
        } 5 -> {
            val title = p1 as String?
            fragment.binding!!.tvTitle.text = title
        } else -> {
            // The argument is the tapped view; the navigator goes to Discover and keeps the back
            // stack.
            p1 as View
            val activity = fragment.requireActivity()
            val navigator = MainActivityNavigator(activity)
            navigator.destination = Destination.DISCOVER
            navigator.clearStack = false
            navigator.navigate()
        }
        }
        return Unit
    }

    fun invoke(it:Boolean?) {
        when (mode) { 2 -> {
            // The popup is shown only while the flag is true and the fragment is visible;
            // otherwise it is hidden.
            if(it!! && fragment.isVisible)
                fragment.loadingPopup.showAt(fragment.view)
            else fragment.loadingPopup.hide()
        } else -> {
            // Only a host that implements FavoritesForSaleListener is told whether any favourites
            // are for sale.
            if (fragment.requireActivity() is FavoritesForSaleListener) {
                (fragment.requireActivity() as MainActivity).onFavoritesForSaleChanged(it!!)
            }
        }
        }
    }
}
