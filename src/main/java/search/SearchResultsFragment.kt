package search

import app.AppPreferences
import app.StateHolder
import app.discover.FilterPreferences
import app.discover.SearchFragment
import app.navigation.Navigator
import androidx.lifecycle.MutableLiveData
import searchstate.ResultsState

/** The search results screen: Discover's search fragment. */
typealias SearchResultsFragment = SearchFragment

/**
 * The empty search results' buttons: [kind] 1 resets the filters (the search text and the sorting
 * stay) and searches again, 2 opens the location picker, where the search radius is widened.
 */
class SearchResultsAction(private val fragment: SearchFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> {
                val repository = fragment.filtersViewModel.filtersRepository
                val current = repository.current
                repository.saveFilter(
                    FilterPreferences(
                        label = current.label, sortOption = current.sortOption,
                        sortOrder = current.sortOrder, query = current.query,
                    )
                )
                fragment.refreshResults()
            }
            2 -> Navigator.openLocationPicker(fragment.requireActivity())
        }
    }
}

/** How much the last search page delivered, kept for the search screen. */
class SearchResultsViewModel {
    val resultsState = MutableLiveData<ResultsState>()

    /** What the search screen keeps while it is open. */
    val state = SearchScreenState()

    fun setResultsState(state: ResultsState) {
        resultsState.value = state
    }
}

/** The search screen's flags: the suggestion banner was dismissed. */
class SearchScreenState {
    var isSuggestionDismissed = false
}

/** What narrows a search: the filters chosen in the sheet, and a search radius the user chose. */
class SearchFilterProvider(private val repository: StateHolder) {
    fun hasActiveFilters(): Boolean = repository.current.hasFilter()

    fun hasSearchRadius(): Boolean = AppPreferences.savedDistanceKm() > 0.0
}

/** The search's filter provider, read from the filters' repository. */
val StateHolder.filterProvider: SearchFilterProvider get() = SearchFilterProvider(this)
