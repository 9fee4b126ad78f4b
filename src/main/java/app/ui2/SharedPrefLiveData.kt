/*
 * Base for a value mirrored from one SharedPreferences key. Subclasses supply readValue, and a
 * PrefChangeListener re-reads the key whenever it changes.
 */
package app.ui2

import android.content.SharedPreferences

import androidx.lifecycle.f0_2

abstract class SharedPrefLiveData<T>(
    val sharedPrefs: SharedPreferences,
    val prefKey: String,
    val defaultValue: T,
) : f0_2<T>() {

    /**
     * Kept as a field because SharedPreferences holds listeners weakly, and h must unregister this
     * same instance.
     */
    val listener = PrefChangeListener(this)

    /**
     * Reads the value before registering, so l gets the stored value at once, even if the key
     * never changes.
     */
    override fun g() {
        l(readValue(defaultValue, prefKey))
        sharedPrefs.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun h() {
        sharedPrefs.unregisterOnSharedPreferenceChangeListener(listener)
    }

    abstract fun readValue(defaultValue: T, prefKey: String): T
}
