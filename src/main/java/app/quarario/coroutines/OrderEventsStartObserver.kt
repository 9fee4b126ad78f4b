/*
 * Restarts share-event collection each time the activity reaches STARTED and cancels it below that
 * state. It suspends until the lifecycle is destroyed.
 */
package app.quarario.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderActivity

suspend fun orderEventsStartObserver(activity: QuaraRioOrderActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        observeOrderEvents(activity)
    }
}
