package app.prefs

import android.content.SharedPreferences

/** The preference writes of the item screen. */
object PreferenceHelpers {
    fun putBooleanPreference(preferences: SharedPreferences, key: String, value: Boolean) =
        util.putBooleanPreference(preferences, key, value)
}
