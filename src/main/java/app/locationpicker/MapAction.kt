/*
 * Runs one map step on the picker, chosen by the type code, when invoked as a Function0. Types 1
 * and 3 show or hide the map overlay and register a follow-up MapAction of type 0 or 2 with the
 * map adapter. Type 4 refreshes the sheet, and type 5 publishes the cached store list or reloads
 * it in the view model's scope. Other types hide the overlay.
 */
package app.locationpicker

import androidx.lifecycle.viewModelScope
import com.app.tgtg.activities.locationpicker.LocationPickerViewModel
import kotlinx.coroutines.launch

class MapAction(
    val fragment: LocationPickerView,
    val type: Int
) : Function0<Any?> {
    private fun runAction() {
        when (type) {
            1 -> {
                fragment.binding.mapOverlay.showOverlay()
                fragment.mapAdapter.registerCallback(MapAction(fragment, 0))
            }
            3 -> {
                fragment.binding.mapOverlay.hideOverlay()
                fragment.mapAdapter.registerCallback(MapAction(fragment, 2))
            }
            4 -> {
                fragment.viewFragment.refreshSheet()
            }
            5 -> {
                val model: LocationPickerViewModel = fragment.viewFragment.viewModel()
                val store = model.locationPickerStoreManager
                val items = store.items
                // Cached items go straight to mutableIsLoading through l, with no fetch.
                if (items != null) {
                    model.mutableIsLoading.l(items)
                } else {
                    val timestamp2: Long = System.currentTimeMillis()
                    val timestamp: Long = store.timestamp
                    val cachedItems = store.items
                    var needsRefresh = false
                    // Reload the store pickers when the cache is older than a day or empty
                    if (timestamp2 - timestamp > 86400000 || timestamp == 0L || cachedItems.isNullOrEmpty()) {
                        needsRefresh = true
                        store.timestamp = timestamp2
                    }
                    if (needsRefresh) {
                        model.viewModelScope.launch {
                            val loaded = model.locationRepository.fetchStoreLocations()
                            // A null result leaves both the stored items and mutableIsLoading
                            // unchanged.
                            if (loaded != null) {
                                model.locationPickerStoreManager.items = loaded
                                model.mutableIsLoading.l(loaded)
                            }
                        }
                    }
                }
                // These run at once, without waiting for the launched fetch to finish.
                fragment.mapAdapter.refresh()
                fragment.setMarkedLocationBtnClickable(true)
            }
            else -> {
                fragment.binding.mapOverlay.hideOverlay()
            }
        }
    }

    override fun invoke(): Any? {
        // Types 0 to 6 run the action and return Unit; any other type returns the fragment's
        // zoomLevel instead.
        if (this.type in 0..6) {
            this.runAction()
            return Unit
        }
        return fragment.zoomLevel
    }
}
