package app.quarario.coroutines

import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderActivity

/** Collects the view model's events into the activity's collector; never returns. */
suspend fun QuaraRioOrderActivity.collectOrderEvents() {
    // Each event goes to a collector built around this activity.
    viewModel.eventChannel.collect(QuaraRioOrderCollector(this, 1))
}
