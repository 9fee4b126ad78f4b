/*
 * Collects the view model's order state, handing each value to a DispatchLambda bound to the
 * activity.
 */
package app.main

import com.app.tgtg.activities.main.MainActivity
import app.animation2.DispatchLambda

class EventCollector(private val activity: MainActivity) {
  suspend fun run() {
    activity.viewModel().orderState.collect(DispatchLambda(4, activity))
  }
}
