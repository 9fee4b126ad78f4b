/*
 * Routes every shareEvents value to a type-0 collector, which treats it as an order id.
 */
package app.quarario.coroutines

import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderActivity

suspend fun observeOrderEvents(activity: QuaraRioOrderActivity) {
    activity.viewModel.shareEvents.collect(
        OrderEventCollector(activity, 0)
    )
}
