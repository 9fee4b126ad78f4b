/*
 * Maps actionKind to one activity action and returns Unit, except for kinds outside 0 to 4, whose
 * call result is returned instead.
 */
package app.quarario.coroutines

import androidx.lifecycle.viewModelScope
import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderActivity
import kotlinx.coroutines.launch

class QuaraRioActionCallback(
    private val activity: QuaraRioOrderActivity,
    private val actionKind: Int
) : () -> Any {
    override operator fun invoke(): Any {
        when (actionKind) {
            0, 1 -> activity.onCloseClicked()
            2 -> activity.onBackPressedDispatcher.onBackPressed()
            // Kinds 3 and 4 launch their suspend resets in viewModelScope, which ties them to the
            // view model's lifetime.
            3 -> {
                val model = activity.viewModel
                model.viewModelScope.launch { model.resetLoading() }
            }
            4 -> {
                val model = activity.viewModel
                model.viewModelScope.launch { model.clearError() }
            }
            // Remaining kinds create and return a manager instead of running an action
            else -> return pi.g_2.r(activity)
        }
        return Unit
    }
}
