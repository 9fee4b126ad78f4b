/*
 * Waits 3000 ms, then sets isCollectingForSomeoneElse; cancelling during the wait skips the
 * assignment.
 */
package app.quarario.coroutines

import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderViewModel
import kotlinx.coroutines.delay

suspend fun QuaraRioOrderViewModel.resetFlagAfterDelay() {
    delay(3000)
    isCollectingForSomeoneElse = true
}
