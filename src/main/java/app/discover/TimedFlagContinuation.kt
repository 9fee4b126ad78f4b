package app.discover

import com.app.tgtg.activities.main.fragments.discover.DiscoverViewModel
import kotlinx.coroutines.delay

// Sets the referral flow to true, waits [delayMs] milliseconds, then sets it back to false.

suspend fun timedFlag(viewModel: DiscoverViewModel, delayMs: Long) {
    viewModel.referralFlow.emit(true)
    // If the coroutine is cancelled during the delay, false is never emitted.
    delay(delayMs)
    viewModel.referralFlow.emit(false)
}
