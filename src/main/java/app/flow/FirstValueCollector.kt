package app.flow

import androidx.datastore.preferences.core.Preferences
import app.data2.EventTracker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The event store's values mapped one preference each, `kind` saying which: 4 is the last heartbeat's time
 * ([EventTracker.LAST_HEARTBEAT_KEY], as `readLastHeartbeat` maps it), null while none is stored.
 */
class FirstValueCollector(private val upstream: Flow<Preferences>, private val kind: Int) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { preferences ->
            collector.emit(
                when (kind) {
                    4 -> preferences[EventTracker.LAST_HEARTBEAT_KEY]
                    else -> throw IllegalArgumentException("No preference of kind $kind")
                }
            )
        }
    }
}
