// The app's merged DataStore mapping flows under their minified name (package x3): each value of the source
// preferences is mapped to the one preference that kind picks (kind 10: the marketing consent).
package x3

import androidx.datastore.preferences.core.Preferences
import app.TrackingSettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class u(source: Flow<Preferences>, kind: Int) : Flow<Any?> by source.map({ preferences ->
    when (kind) {
        else -> preferences[TrackingSettingsRepository.marketingConsentKey]
    }
})
