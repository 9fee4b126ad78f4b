package util

import android.content.SharedPreferences

/** Stores the boolean [value] under [key] in [preferences]. */
fun putBooleanPreference(preferences: SharedPreferences, key: String, value: Boolean) {
    preferences.edit().putBoolean(key, value).apply()
}
