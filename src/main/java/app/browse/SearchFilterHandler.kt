/*
 * Handles three browse search and filter events, chosen by kind. Kind 0 takes a query string, kind
 * 1 takes a clicked view and clears the query, and any other value takes a one-shot event holder
 * that triggers a reload.
 */
package app.browse

import android.view.View
import app.util.ValueHolder

class SearchFilterHandler(private val fragment: BrowseFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val e: String = p1 as String
                // The filter is saved and the browse reloaded only when the search box text
                // differs from the stored query.
                if (fragment.binding.searchAndFilterView.searchBox.text.toString() != fragment.searchFilter.query) {
                    fragment.searchFilter.query = e
                    fragment.filtersViewModel.filtersRepository.saveFilter(fragment.searchFilter);
                    fragment.reloadBrowse()
                }
            }
            1 -> {
                val v: View = p1 as View
                fragment.binding.searchAndFilterView.updateSearchState(false, false)
                fragment.filtersViewModel.clearQuery()
                fragment.refreshFilterIndicator()
                // The view stays activated only if some filter is still active after the query is
                // cleared.
                v.setActivated(fragment.isFilterActive())
            }
            else -> {
                val e: ValueHolder? = p1 as ValueHolder?
                if (e != null) {
                    // Reload only once per event
                    if (!e.hasBeenHandled) {
                        e.hasBeenHandled = true
                        val t1: Any? = e.content
                        // A holder with null content is still marked handled, but no reload
                        // happens.
                        if (t1 != null) {
                            fragment.reloadBrowse()
                        }
                    }
                }
            }
        }
    }
}
