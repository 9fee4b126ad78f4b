package browse

import app.browse.BrowseFragment
import sorting.SortOption

/**
 * Receives the order chosen in the sort sheet opened from Browse: stores it with the filters and
 * loads the lists again. [kind] is the sheet's callback slot (1 for the sort header).
 */
class BrowseSortCallback(private val fragment: BrowseFragment, private val kind: Int) : (SortOption) -> Unit {
    override fun invoke(option: SortOption) {
        val repository = fragment.filters().filtersRepository
        val filters = repository.current
        // Choosing the order already in use changes nothing.
        if (filters.sortOption == option) return
        filters.sortOption = option
        repository.saveFilter(filters)
        fragment.reloadBrowse()
    }
}
