/*
 * Hides the hint after 4 seconds by setting visible to false. After another 1.5 seconds, it
 * launches ClearSelectionJob in the view model's scope rather than the caller's.
 */
package app.quarario.coroutines

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun showTimedHintCoroutine(
    visible: MutableState<Boolean>,
    activity: QuaraRioOrderActivity,
) {
    delay(4000L)
    visible.value = false
    delay(1500L)
    val vm = activity.viewModel()
    vm.viewModelScope.launch { ClearSelectionJob(vm).run() }
}
