/*
 * Click handler whose behaviour is picked by the integer action. Each branch checks connectivity
 * with ViewUtils.isConnected and, when offline, writes an ErrorKind into errorState instead of
 * acting. Action 0 only turns inProgressState on. Action 1 and any other value launch view-model
 * work in viewModelScope, send a tracking event with the current order id, and turn
 * inProgressState off.
 */
package app.quarario.coroutines

import tracking.AnalyticsParam
import tracking.TrackingEvent
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderActivity
import app.invitation.ui.ErrorKind
import kotlinx.coroutines.launch
import util.ViewUtils

/**
 * Lambda for surprise bag order action operations.
 */
class QuaraRioActionLambda(
    private val activity: QuaraRioOrderActivity,
    private val errorState: MutableState<ErrorKind?>,
    private val inProgressState: MutableState<Boolean>,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                if (!ViewUtils.isConnected(activity)) {
                    errorState.value = ErrorKind.GENERIC
                } else {
                    // This is the only place the handler sets the flag to true.
                    inProgressState.value = true
                }
            }

            1 -> {
                if (ViewUtils.isConnected(activity)) {
                    activity.viewModel.run {
                        // launch returns at once, so the lines after it run before
                        // disableInvitation finishes.
                        viewModelScope.launch { disableInvitation() }

                        activity.viewModel.trackEvent(
                            TrackingEvent.ACTION_DEACTIVATE_INVITATION,
                            mapOf(AnalyticsParam.ORDER_ID to activity.viewModel.orderFlow.value?.orderId)
                        )
                    }
                } else {
                    errorState.value = ErrorKind.DISABLE_INVITATION
                }
                // Turned off whether or not the device was online, and without waiting for the
                // launched work.
                inProgressState.value = false
            }

            else -> {
                if (ViewUtils.isConnected(activity)) {
                    activity.viewModel.run {
                        // With no invitationId nothing is fetched, but the event below is still
                        // sent.
                        activity.viewModel.orderFlow.value?.invitationId?.let {
                            viewModelScope.launch { fetchInvitation(it) }
                        }

                        activity.viewModel.trackEvent(
                            TrackingEvent.ACTION_DEACTIVATE_INVITATION,
                            mapOf(AnalyticsParam.ORDER_ID to activity.viewModel.orderFlow.value?.orderId)
                        )
                    }
                } else {
                    errorState.value = ErrorKind.GENERIC
                }
                inProgressState.value = false
            }
        }
    }
}
