package locationpicker

import app.locationpicker.LocationPickerView
import callback.AnimationCallback

/**
 * The location picker banner's callbacks, selected by [kind]: 3 the search text changed (an
 * emptied field clears the results), 4 the search row's location icon and 5 the use-my-location
 * button (both move the map to the device's position).
 */
class LocationPickerAction(private val view: LocationPickerView, private val kind: Int) : AnimationCallback<Any?> {
    override fun accept(obj: Any?) {
        when (kind) {
            3 -> if ((obj as CharSequence).isEmpty()) view.viewFragment.onSearchCleared()
            4, 5 -> view.viewFragment.useCurrentLocation()
        }
    }
}
