/*
 * Accepts an invitation through the repository and updates view-model state from the result. The
 * action is marked started first. On success the accepted invitation is stored, loadInvitation is
 * called with its id and an acceptance event is tracked. On failure the error is routed, loading
 * is cleared and the action is marked finished.
 */
package app.quarario.coroutines

import app.exception.ApiException
import tracking.TrackingEvent
import tracking.AnalyticsParam as TrackingParam
import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderViewModel
import com.app.tgtg.model.remote.invitation.Invitation

internal suspend fun QuaraRioOrderViewModel.runInvitationAccept(invitation: Invitation) {
    invitationActionState.value = InvitationAcceptStarted
    val result = invitationRepository.fetchOrder(
        invitation.externalId ?: run {
            isLoading.value = false
            invitationActionState.value = InvitationAcceptFinished
            return
        }
    )
    result.onSuccess { accepted ->
        isFromInvitation = false
        acceptedInvitation.value = accepted

        loadInvitation(accepted.id, true)
        trackEvent(
            TrackingEvent.ACTION_INVITATION_ACCEPTED,
            mapOf(TrackingParam.ORDER_ID to accepted.relatedEntityId),
        )
    }

    // On success the action state is intentionally left as it is
    val error = result.exceptionOrNull() ?: return
    // Only ENTITY_NOT_FOUND sets errorState; every other failure is emitted on eventChannel.
    if (error is ApiException && error.errorCode == "ENTITY_NOT_FOUND") {
        errorState.value = true
    } else {
        eventChannel.emit(error)
    }
    isLoading.value = false
    invitationActionState.value = InvitationAcceptFinished
}
