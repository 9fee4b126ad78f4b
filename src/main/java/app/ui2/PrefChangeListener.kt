/*
 * Watches a SharedPreferences file and, when its owner's prefKey changes, re-reads the value and
 * passes it to owner.l.
 */
package app.ui2

import android.content.SharedPreferences

class PrefChangeListener<T>(val owner: SharedPrefLiveData<T>) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Changes to other keys are ignored. prefKey is non-null, so a matching key is never null
        // and the !! below cannot throw.
        if (key == owner.prefKey) {
            owner.l(owner.readValue(owner.defaultValue, key!!))
        }
    }
}
