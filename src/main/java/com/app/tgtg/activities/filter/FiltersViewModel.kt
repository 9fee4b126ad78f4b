/*
 * Holds the filter state used by the filters sheet: a StateHolder with current and previous
 * FilterPreferences, plus four lazily created j0_2 states. updateFilters rebuilds current and
 * loads defaults into previous. resetFilters rebuilds previous from current. Both then hand one
 * FilterPreferences to all four states.
 */
package com.app.tgtg.activities.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.j0_2
import app.AppPreferences
import app.StateHolder
import app.discover.FilterPreferences
import tracking.EventTrackingManager

class FiltersViewModel(
    val filtersRepository: StateHolder,
    private val eventTrackingManager: EventTrackingManager
) : ViewModel() {

    /** The filters holder, under the name the filters sheet uses. */
    val filterRepository: StateHolder get() = filtersRepository

    /** The event tracker, under the name the filters sheet uses. */
    val eventTracker: EventTrackingManager get() = eventTrackingManager

    /**
     * Each state is created on first access to value, so the first updateFilters or resetFilters
     * call creates all four.
     */
    val primaryFilterState = lazy { j0_2<FilterPreferences>() }
    val secondaryFilterState = lazy { j0_2<FilterPreferences>() }
    val tertiaryFilterState = lazy { j0_2<FilterPreferences>() }
    val quaternaryFilterState = lazy { j0_2<FilterPreferences>() }

    private val mutableFilters = j0_2<FilterPreferences>()
    val filters: j0_2<FilterPreferences> = mutableFilters

    /** The filters in use and the ones the sheet started from; a change to one applies to both. */
    val state: Pair<FilterPreferences, FilterPreferences>
        get() = Pair(filtersRepository.current, filtersRepository.previous)

    fun updateFilters(query: Boolean) {
        with(filtersRepository) {
            update(
                if (query) {
                    // Sort order is always reset to false, and the query survives only when query
                    // is true; for example, updateFilters(false) drops it.
                    FilterPreferences(sortOrder = false, query = current.query)
                } else {
                    FilterPreferences(sortOrder = false)
                }
            )
            // previous is replaced after update, so the value handed to the states below is
            // current, not the defaults.
            previous = AppPreferences.loadDefaults()

            current.let {
                primaryFilterState.value.l(it)
                secondaryFilterState.value.l(it)
                tertiaryFilterState.value.l(it)
                quaternaryFilterState.value.l(it)
            }
        }
    }

    fun clearQuery() {
        filtersRepository.current.query = ""
    }

    fun resetFilters(query: Boolean) {
        with(filtersRepository) {
            // Unlike updateFilters, only previous is rebuilt here. It keeps current's sort order
            // and, when query is true, its query, and this value reaches the four states.
            previous = if (query) {
                FilterPreferences(sortOrder = current.sortOrder, query = current.query)
            } else {
                FilterPreferences(sortOrder = current.sortOrder)
            }

            primaryFilterState.value.l(previous)
            secondaryFilterState.value.l(previous)
            tertiaryFilterState.value.l(previous)
            quaternaryFilterState.value.l(previous)
        }
    }

}
