package search

import app.discover.SearchFragment
import sorting.SortOption

/**
 * Receives the order chosen in the sort sheet opened from search results: stores it with the
 * filters and shows the results again. [kind] is the sheet's callback slot (0 for search).
 */
class SearchSortCallback(private val fragment: SearchFragment, private val kind: Int) : (SortOption) -> Unit {
    override fun invoke(option: SortOption) {
        val repository = fragment.filtersViewModel.filtersRepository
        val filters = repository.current
        // Choosing the order already in use changes nothing.
        if (filters.sortOption == option) return
        filters.sortOption = option
        repository.saveFilter(filters)
        fragment.refreshResults()
    }
}
