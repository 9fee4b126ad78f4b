/*
 * Runs the send-invitation action from the view model's state through the invitation repository to
 * a Dynamic Links short-link request. The request's success and failure listeners are called on
 * the main thread. All state read or written belongs to the passed view model.
 */
package app.quarario.coroutines

import app.exception.ApiException as ApiException2
import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderViewModel
import com.app.tgtg.model.remote.invitation.Invitation
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.ktx.Firebase
import favorites.ActionDispatcher
import links.DynamicLinkInit

/** The owner's "send invitation" action (QuaraRioButtonAction kind 0). */
internal suspend fun orderInvitationLoader(viewModel: QuaraRioOrderViewModel) = OrderInvitationLoader(viewModel).load()

/**
 * Sends the order's invitation: a link already held is shared again; otherwise the invitation of the
 * saved order id is made (or enabled again) and its link shortened, then shared.
 */
class OrderInvitationLoader(
    val viewModel: QuaraRioOrderViewModel
) {
    suspend fun load() {
        val inviId = viewModel.invitationIdValue
        // When an id is already held, it is sent to seenOrderStore, isLoadingOrder is set and the
        // loading indicator is cleared, with no repository call.
        if (inviId != null) {
            viewModel.seenOrderStore.send(inviId)
            viewModel.isLoadingOrder = true
            viewModel.orderLoadingState.value = false
            return
        }
        // Without a saved ORDERID entry the method returns before any loading state is shown.
        val orderId = viewModel.savedStateHandle.get<String>("ORDERID") ?: return
        viewModel.orderLoadingState.value = true
        val resultB = viewModel.invitationRepository.fetchActiveOrders(orderId)
        if (resultB.isSuccess) {
            val result = resultB.getOrNull() as Invitation
            viewModel.invitationState.value = result
            val extId = result.externalId
            val sharedObj = Firebase.dynamicLinks
            // The short link is built asynchronously from the invitation's externalId, so its
            // result reaches the listeners later rather than this method.
            val flow = sharedObj.shortLinkAsync(DynamicLinkInit(extId, 8))
            val handler = ActionDispatcher(11, viewModel)
            val emitter = com.adyen.checkout.googlepay.a_2(9, handler)
            val thr = TaskExecutors.MAIN_THREAD
            flow.addOnSuccessListener(thr, emitter)
            flow.addOnFailureListener(thr, androidx.core.app.h_2(10, viewModel))
        }
        // A successful result has no exception, so the method returns here and the listeners
        // handle what follows.
        val exResult = resultB.exceptionOrNull() ?: return
        if (exResult is ApiException2 && exResult.errorCode == "ENTITY_NOT_FOUND_IN_REGION") {
            viewModel.errorState.value = true
        } else {
            viewModel.errorReporter.emit(exResult)
        }
        viewModel.orderLoadingState.value = false
    }
}
