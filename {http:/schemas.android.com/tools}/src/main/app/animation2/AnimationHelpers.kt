package app.animation2

import android.content.SharedPreferences

/**
 * Small shared helpers; the preference writer stores a string or, for null, removes the key.
 */
object AnimationHelpers {

    @JvmStatic
    fun _putStringPreference(preferences: SharedPreferences, key: String, value: String?) {
        val editor = preferences.edit()
        if (value == null) editor.remove(key) else editor.putString(key, value)
        editor.apply()
    }
}
