/*
 * Holds the tracking settings DataStore and the device country, and names the two boolean keys
 * stored in it.
 */
package app

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class TrackingSettingsRepository(val settingsDataStore: DataStore<Preferences>, val deviceCountry: String) {

    /**
     * runBlocking holds the calling thread until the first snapshot arrives; an unset key reads
     * false.
     */
    val isMarketingAllowed: Boolean
        get() = runBlocking {
            settingsDataStore.data
                .first()[marketingConsentKey]
                ?: false
        }

    /** [settingsDataStore] and [deviceCountry] under the names AuthStateSuspendLambda reads. */
    val dataStore get() = settingsDataStore
    val country get() = deviceCountry

    companion object {
        /**
         * These key names are what the DataStore file holds, so renaming one loses its stored
         * value.
         */
        val marketingConsentKey = booleanPreferencesKey("allowMarketingDataCollection")
        val trackingSavedKey = booleanPreferencesKey("isTrackingSettingsSaved")
    }
}
