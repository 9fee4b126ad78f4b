package app

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

suspend fun TrackingSettingsRepository.trackingSettingsJob(enabled: Boolean): Preferences {
    // Stores the flag under trackingSavedKey and returns the preferences as written.
    return settingsDataStore.edit { settings ->
        settings[TrackingSettingsRepository.trackingSavedKey] = enabled
    }
}
