package app

import app.discover.FilterPreferences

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

}
