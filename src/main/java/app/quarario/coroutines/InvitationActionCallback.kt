/*
 * A parameterless callback that runs one invitation action chosen by actionKind, reading the
 * current invitation response from a Compose state only when invoked.
 */
package app.quarario.coroutines

import androidx.compose.runtime.MutableState
import tracking.TrackingEvent
import tracking.AnalyticsParam as TrackingParam
import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderActivity
import com.app.tgtg.model.remote.invitation.InvitationFromDeeplinkResponse

class InvitationActionCallback(
    private val activity: QuaraRioOrderActivity,
    private val invitationFlow: MutableState<InvitationFromDeeplinkResponse?>,
    private val actionKind: Int
) : () -> Unit {

    /**
     * Takes the same arguments in reverse order and fixes actionKind to 2, which reaches the else
     * branch and opens the store.
     */
    constructor(
        invitationFlow: MutableState<InvitationFromDeeplinkResponse?>,
        activity: QuaraRioOrderActivity,
    ) : this(activity, invitationFlow, 2)

    override operator fun invoke() {
        // Kinds 0 and 1 act even when no response is held; any other kind opens the store only
        // when every value down to storeId is non-null, and otherwise does nothing.
        when (actionKind) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
                activity.viewModel.trackEvent(
                    TrackingEvent.ACTION_INVITATION_DECLINED,
                    mapOf(TrackingParam.ORDER_ID to invitationFlow.value?.invitation?.relatedEntityId),
                )
            }

            1 -> activity.showOrderInfo(orderData = invitationFlow.value?.orderDataForInvitation)

            else -> invitationFlow.value?.orderDataForInvitation?.storeInfo?.storeId?.let { activity.openStore(it) }
        }
    }
}
