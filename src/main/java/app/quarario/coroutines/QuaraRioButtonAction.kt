/*
 * Acts as a no-argument click callback whose kind picks one order-screen action on the activity's
 * view model. Kinds 1 to 5 set source to false, and kinds 2 to 4 also set shouldReload. Kind 0 and
 * the fallback kind check connectivity first and put ErrorKind.GENERIC into source instead of
 * launching work.
 */
package app.quarario.coroutines

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.invitation.ui.ErrorKind
import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderActivity
import kotlinx.coroutines.launch

internal class QuaraRioButtonAction(
    private val activity: QuaraRioOrderActivity,
    private val source: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {

    /**
     * This secondary constructor fixes kind 4, which only clears source and requests a reload.
     */
    constructor(source: MutableState<Any?>, activity: QuaraRioOrderActivity) : this(activity, source, 4)

    override fun invoke() {
        when (kind) {
            0 -> {
                if (!activity.isOnline) {
                    source.value = ErrorKind.GENERIC
                } else {
                    val vm = activity.viewModel()
                    // Invitation loading runs in viewModelScope, so it outlives this click and
                    // ends with the view model.
                    vm.viewModelScope.launch { orderInvitationLoader(vm) }
                }
            }
            1 -> {
                activity.viewModel().trackOrderViewed()
                source.value = false
            }
            2 -> {
                activity.viewModel().reloadOrderDetails()
                source.value = false
                activity.shouldReload = true
            }
            3 -> {
                val vm = activity.viewModel()
                // Invitation orders re-fetch state from the order itself, and other orders refresh
                // through the invitation id. Nothing is launched when the order or its invitation
                // id is null, but source and shouldReload are still updated.
                if (vm.isFromInvitation) {
                    vm.orderFlow.value?.let { order ->
                        vm.viewModelScope.launch { vm.fetchOrderState(order) }
                    }
                } else {
                    vm.orderFlow.value?.let { order ->
                        val invitationId = order.invitationId ?: return@let
                        vm.viewModelScope.launch { vm.refreshOrder(invitationId) }
                    }
                }
                source.value = false
                activity.shouldReload = true
            }
            4 -> {
                source.value = false
                activity.shouldReload = true
            }
            // Kind 5 does the same as kind 1.
            5 -> {
                activity.viewModel().trackOrderViewed()
                source.value = false
            }
            else -> {
                if (!activity.isOnline) {
                    source.value = ErrorKind.GENERIC
                } else {
                    val vm = activity.viewModel()
                    // Acceptance is launched only when both the link response and its invitation
                    // are non-null.
                    vm.linkInvitation.value?.let { invitationResp ->
                        val invitation = invitationResp.invitation ?: return@let
                        vm.viewModelScope.launch { vm.runInvitationAccept(invitation) }
                    }
                }
            }
        }
    }
}
