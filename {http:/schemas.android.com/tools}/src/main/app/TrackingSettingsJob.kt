package app

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

suspend fun TrackingSettingsRepository.trackingSettingsJob(enabled: Boolean): Preferences {
    // Stores the flag under trackingSavedKey and returns the preferences as written.
    return settingsDataStore.edit { settings ->
        settings[TrackingSettingsRepository.trackingSavedKey] = enabled
    }
}

/**
 * Runs [trackingSettingsJob] as a blocking block. The trailing continuation is the one the
 * compiled lambda carried and is not used.
 */
class TrackingSettingsJob(
    private val repository: TrackingSettingsRepository,
    private val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        repository.trackingSettingsJob(enabled)
    }
}
