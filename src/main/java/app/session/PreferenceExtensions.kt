package app.session

import android.content.SharedPreferences

/** Stores the boolean [value] under [key]; receiver form of [util.putBooleanPreference]. */
fun SharedPreferences.putBooleanPreference(key: String, value: Boolean) {
    util.putBooleanPreference(this, key, value)
}
