/*
 * Hides a loading flag after a timed pause, then clears the view model's refresh state.
 */
package app.quarario.coroutines

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class QuaraRioDelayJob(
    val loadingState: MutableState<Boolean>,
    val activity: com.app.tgtg.activities.orderview.quarario.QuaraRioOrderActivity
) {
    suspend fun run() {
        kotlinx.coroutines.delay(4000L)
        loadingState.value = false
        kotlinx.coroutines.delay(1500L)
        val model = activity.viewModel
        // Because of the two delays, refreshState is reset 5.5 s after run starts, in a separate
        // viewModelScope coroutine.
        model.viewModelScope.launch {
            model.refreshState.value = false
        }
    }
}
