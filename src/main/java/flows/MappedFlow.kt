package flows

import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderViewModel
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The app's merged flow mappings: each value of [source] mapped by [kind]. 5: the order screen's
 * seen-flag store, read as whether the tooltip has been seen (null when never written).
 */
class MappedFlow(private val source: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { value ->
            when (kind) {
                5 -> collector.emit((value as Preferences)[QuaraRioOrderViewModel.HAS_TOOLTIP_BEEN_SEEN])
            }
        }
    }
}
