/*
 * Reads the first value of a MappedFlow over the seen-state data store and treats null as false.
 */
package app.quarario.coroutines

import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderViewModel
import flows.MappedFlow
import kotlinx.coroutines.flow.first

internal suspend fun isAvailableCoroutine(model: QuaraRioOrderViewModel): Boolean {
    return (MappedFlow(model.hasBeenSeenDataStore.data, 5).first() as Boolean?) ?: false
}
