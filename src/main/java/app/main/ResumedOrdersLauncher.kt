/*
 * Shows each voucher list two seconds after it arrives while the activity is resumed. Leaving that
 * state cancels the pending wait and display.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.app.tgtg.activities.main.MainActivity
import kotlinx.coroutines.delay

class ResumedOrdersLauncher(private val activity: MainActivity) {
  suspend fun run() {
    activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
      activity.viewModel().vouchers.collect { list ->
        delay(2000L)
        activity.showOrders(list)
      }
    }
  }
}
