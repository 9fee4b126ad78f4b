package prefs

import android.content.SharedPreferences
import app.animation2.AnimationHelpers

/** Stores [value] under [key], or removes the key when [value] is null. */
fun SharedPreferences.putStringPreference(key: String, value: String?) {
    AnimationHelpers._putStringPreference(this, key, value)
}
