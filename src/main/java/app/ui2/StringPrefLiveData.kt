/*
 * String-typed SharedPrefLiveData. The !! relies on getString returning the non-null defaultValue
 * when the key is missing.
 */
package app.ui2

import android.content.SharedPreferences

class StringPrefLiveData(sharedPrefs: SharedPreferences, prefKey: String, defValue: String) :
    SharedPrefLiveData<String>(sharedPrefs, prefKey, defValue) {

    override fun readValue(defaultValue: String, prefKey: String): String = sharedPrefs.getString(prefKey, defaultValue)!!
}
