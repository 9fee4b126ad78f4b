package app.storage

import android.content.SharedPreferences

/** Reads per-user flags: the key is the user id followed by the flag's name. */
object PreferenceReader {
    @JvmStatic
    fun getBoolean(userId: String?, key: String, preferences: SharedPreferences, default: Boolean): Boolean =
        preferences.getBoolean(userId + key, default)
}
