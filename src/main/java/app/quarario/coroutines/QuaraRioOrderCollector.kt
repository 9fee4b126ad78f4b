package app.quarario.coroutines

import android.widget.Toast
import app.exception.ApiException
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderActivity
import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderViewModel.QuaraRioOrderUIEvent
import kotlinx.coroutines.flow.FlowCollector
import tracking.AnalyticsParam
import tracking.TrackingEvent

/**
 * Runs the view model's one-off events on the order screen: loads ask the view model to read the
 * order (by order id, or by the invitation it came through), errors show a message, and a viewed
 * collected order is tracked. [kind] is the collector's slot in the screen; slot 2 takes the failed
 * loads, whose error also stays on the screen in place of the order.
 */
class QuaraRioOrderCollector(
    private val activity: QuaraRioOrderActivity,
    private val kind: Int
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        val viewModel = activity.viewModel
        when (value) {
            // A failed action or load: the known answers get their own message.
            is Throwable -> Toast.makeText(activity, errorMessage(value).also { if (kind == 2) activity.loadError.value = it }, Toast.LENGTH_LONG).show()
            // A failed load also leaves its error on the screen, with the way out.
            is QuaraRioOrderUIEvent.ShowError -> Toast.makeText(
                activity,
                (value.message ?: activity.getString(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later)).also { activity.loadError.value = it },
                Toast.LENGTH_LONG
            ).show()
            is QuaraRioOrderUIEvent.LoadOrder -> viewModel.fetchOrder(value.orderId, null)
            is QuaraRioOrderUIEvent.CollectOrThrowOrder -> viewModel.fetchOrder(value.orderId, null)
            is QuaraRioOrderUIEvent.ReloadOrThrowOrder -> viewModel.fetchOrder(null, value.invitationId)
            // An accepted invitation's order is shown handed over (isOrder), one opened by its id as it is.
            is QuaraRioOrderUIEvent.LoadInvitation -> value.invitationIdValue?.let { collectOrderAction(viewModel, it, value.isOrder) }
            is QuaraRioOrderUIEvent.DeeplinkInvitation -> viewModel.fetchLinkInvitation(value.invitationExternalId)
            // The screen shows the pickup window itself; the user is reminded when it opens.
            is QuaraRioOrderUIEvent.PickupCountdown -> viewModel.orderFlow.value?.let {
                activity.localNotificationManager.schedulePickupReminder(it, value.timeUntilPickup)
            }
            is QuaraRioOrderUIEvent.TrackOrderPickedUpInteraction -> viewModel.trackEvent(
                TrackingEvent.SCREEN_ORDER,
                mapOf(
                    AnalyticsParam.ORDER_ID.key to value.orderDetails?.orderId,
                    AnalyticsParam.STATE.key to value.orderDetails?.state?.name
                )
            )
        }
    }

    private fun errorMessage(error: Throwable): String = when ((error as? ApiException)?.errorCode) {
        "CANCEL_FAILED_ALREADY_CANCELLED" -> activity.getString(R.string.cancel_order_error_already_cancelled)
        "CANCEL_FAILED_DEADLINE_EXCEEDED" -> activity.getString(R.string.cancel_order_error_deadline_exceeded)
        "ORDER_NOT_REDEEMABLE" -> activity.getString(R.string.generic_err_undefined_error)
        "ORDER_NOT_FOUND", "ENTITY_NOT_FOUND" -> activity.getString(R.string.error_no_order)
        else -> activity.getString(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later)
    }
}
