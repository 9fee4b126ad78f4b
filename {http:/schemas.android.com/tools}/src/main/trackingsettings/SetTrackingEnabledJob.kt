package trackingsettings

import androidx.datastore.preferences.core.edit
import app.TrackingSettingsRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Stores whether marketing tracking is allowed; run as a blocking block by the consent screen. The
 * trailing continuation is the one the compiled lambda carried and is not used.
 */
class SetTrackingEnabledJob(
    private val repository: TrackingSettingsRepository,
    private val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.settingsDataStore.edit { settings ->
            settings[TrackingSettingsRepository.marketingConsentKey] = enabled
        }
    }
}
