package app

import androidx.datastore.preferences.core.edit

suspend fun TrackingSettingsRepository.settingsResetJob() {
    // Clears every key in this DataStore, so marketing consent then reads as false.
    settingsDataStore.edit { settings ->
        settings.clear()
    }
}
