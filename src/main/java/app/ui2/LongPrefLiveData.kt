/*
 * Long-typed SharedPrefLiveData: readValue reads prefKey with getLong, and falls back to
 * defaultValue when the key is absent.
 */
package app.ui2

import android.content.SharedPreferences

class LongPrefLiveData(sharedPrefs: SharedPreferences, prefKey: String, defaultValue: Long) :
    SharedPrefLiveData<Long>(sharedPrefs, prefKey, defaultValue) {

    override fun readValue(defaultValue: Long, prefKey: String) = sharedPrefs.getLong(prefKey, defaultValue)
}
