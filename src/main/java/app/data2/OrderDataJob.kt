/*
 * Returns DrawableResources.firstValue applied to a FirstValueCollector over the event data
 * store's data flow.
 */
package app.data2

import app.flow.FirstValueCollector
import app.util.DrawableResources

class OrderDataJob(
    private val owner: EventTracker
) {
    suspend fun run(): Any? {
        return DrawableResources.firstValue(FirstValueCollector(owner.eventDataStore.data, 4))
    }
}
