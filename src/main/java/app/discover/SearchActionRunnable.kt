/*
 * Carries one deferred action against a SearchFragment, chosen by actionId when it is invoked.
 * SearchFragment uses id 4 as the initializer of its lazy loadingPopup, so that path builds a
 * popup instead of acting on the screen.
 */
package app.discover

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.app.tgtg.customview.SearchAndFilterView
import app.wrapper.FiltersBottomSheetFragment
import kotlin.jvm.internal.Lambda
import app.checkout.overview.LoadingPopup

// Action ids 0 and 3 refresh the results, 1 opens the filters sheet, 2 closes the search bar;
// any other id creates the loading popup.
class SearchActionRunnable(
    @JvmField val fragmentRef: SearchFragment,
    @JvmField val actionId: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * runAction has no case of its own for 3; it falls into else and refreshes just like 0.
     */
    fun runAction() {
        val id = actionId
        val fragment = fragmentRef
        when (id) {
            0 -> {
                fragment.refreshResults()
                return
            }
            1 -> {
                // The parent must be a DiscoverFragment or the cast throws. The sheet is shown on
                // that parent's parent fragment manager, with the source argument naming the
                // discover screen.
                val parent: Fragment = fragment.parentFragment as DiscoverFragment
                val filtersFragment = FiltersBottomSheetFragment()
                val bundle = Bundle()
                bundle.putString("source", "Screen_Discover")
                filtersFragment.arguments = bundle
                filtersFragment.show(parent.parentFragmentManager, "FiltersBottomSheetFragment")
                return
            }
            2 -> {
                // The flag is cleared and the bottom bar hidden before the search view collapses;
                // binding!! throws if the DiscoverFragment's view is already destroyed.
                val discoverFragment = fragment.parentFragment as DiscoverFragment
                discoverFragment.searchShown = false
                discoverFragment.animateBottomBar(false)
                val binding = discoverFragment.binding!!
                val searchView = binding.searchPlusFilterView as SearchAndFilterView
                searchView.toggleSearch(false, false)
                return
            }
            else -> {
                fragment.refreshResults()
                return
            }
        }
    }

    override fun invoke(): Any? {
        when (actionId) {
            0 -> {
                runAction()
                return Unit
            }
            1 -> {
                runAction()
                return Unit
            }
            2 -> {
                runAction()
                return Unit
            }
            3 -> {
                runAction()
                return Unit
            }
            else -> {
                // requireContext throws when the fragment is detached, so the lazy popup must
                // first be read while the fragment is attached.
                return LoadingPopup(fragmentRef.requireContext())
            }
        }
    }
}
