/*
 * Replays ComposeUtils.OrderDetails with a stored order, an invitation, their flags and states,
 * and six callbacks whenever it is invoked as a (Composer, Int) function. Two changed masks are
 * stored and forwarded after updateChangedFlags normalizes them, and extraFlags goes through
 * unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.invitation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import com.app.tgtg.model.remote.invitation.Invitation
import com.app.tgtg.model.remote.invitation.OrderDataForInvitation
import com.app.tgtg.model.remote.order.Order
import app.holder.ComposeUtils

class OrderDetailsContent(
    private val orderId: Long?,
    private val isPaid: Boolean?,
    private val expandedState: MutableState<Boolean>,
    private val hasBanner: Boolean,
    private val isLoading: Boolean,
    private val order: Order,
    private val invitation: Invitation?,
    private val invitationData: OrderDataForInvitation,
    private val selectedState: MutableState<Boolean>?,
    private val onCardClick: () -> Unit,
    private val onRedeemClick: () -> Unit,
    private val onDismiss: () -> Unit,
    private val hasDiscount: Boolean?,
    private val onShare: () -> Unit,
    private val onHelp: () -> Unit,
    private val onRetry: () -> Unit,
    private val changedBits: Int,
    private val changedBits2: Int,
    private val extraFlags: Int,
    private val mode: Int
) : (Composer, Int) -> Unit {

    fun render(p1: Composer, p2: Int) {
        val changed = updateChangedFlags(changedBits or 1)
        // Only the first mask gets bit 0 set: changedBits 4 becomes 5, while changedBits2 4 stays
        // 4.
        val changed2 = updateChangedFlags(changedBits2)
        // The when has only an else branch, so every mode value reaches the same OrderDetails
        // call.
        when (mode) {
            else -> ComposeUtils.OrderDetails(orderId, isPaid, expandedState, hasBanner, isLoading, order, invitation, invitationData, selectedState, onCardClick, onRedeemClick, onDismiss, hasDiscount, onShare, onHelp, onRetry, p1, changed, changed2, extraFlags)
        }
    }

    override fun invoke(p1: Composer, p2: Int) { render(p1, p2) }
}
