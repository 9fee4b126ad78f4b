package app.discover

/**
 * The search of the discover screen: the query kept in the shared filters and the text typed in
 * the search box.
 */
class SearchController(private val fragment: DiscoverFragment) {

    /** Empties the query and the search box; the next list load is unfiltered by text. */
    fun clear() {
        fragment.discoverViewModel.filterManager.current.query = ""
        fragment.binding?.searchPlusFilterView?.searchBox?.text?.clear()
    }
}
