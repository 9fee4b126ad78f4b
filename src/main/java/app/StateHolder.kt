package app

import app.discover.FilterPreferences
import sorting.SortOption

class StateHolder {

    /**
     * Set user preferences.
     */
    fun update(value: FilterPreferences) {
        // After this call, current and previous both equal value.
        current = value
        FilterPreferencesStore.set(value)
        previous = value
    }

    var current: FilterPreferences = FilterPreferencesStore.get()

    var previous: FilterPreferences = FilterPreferencesStore.get()

    /** The filters as last saved, before the edits of an open filters sheet. */
    val savedFilters: FilterPreferences get() = previous

    /** The filters the lists use now. */
    val filters: FilterPreferences get() = current

    /** The same filters, under the name the browse view model's page loader reads. */
    val type: FilterPreferences get() = current

    /** The filters the search list's loader (app.browse2.loadItems) asks with: the current ones. */
    val listFilter: FilterPreferences get() = current

    /** The filters the count loader (app.browse2.loadLocation) counts with: the current ones, edited in the sheet. */
    val countFilter: FilterPreferences get() = current

    /** What the lists show now, for their headers. */
    val filterState: FilterState get() = FilterState(current.sortOption, this)

    /**
     * Set when filters were changed elsewhere (the filters sheet) and Discover must keep the
     * current query on its next view creation.
     */
    var pendingFilterState: Boolean = false

    /** Stores changed filters (a new search text, for example) as the current ones. */
    fun saveFilter(value: FilterPreferences) {
        update(value)
    }

}

/** The sorting chosen for the lists; its titleRes names it in a header. */
class FilterState(val selectedOption: SortOption, private val holder: StateHolder? = null) {
    /** The sorting, under the name the search header reads. */
    val sortType: SortOption get() = selectedOption

    /** Whether a filter change is waiting to be taken over by Discover; stored on the holder. */
    var pending: Boolean
        get() = holder?.pendingFilterState ?: false
        set(value) {
            holder?.pendingFilterState = value
        }
}
