@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.holder

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.invitation.ui.StatusCardContent
import com.app.tgtg.R
import com.app.tgtg.model.remote.invitation.Invitation
import com.app.tgtg.model.remote.invitation.InvitationState
import com.app.tgtg.model.remote.invitation.OrderDataForInvitation
import com.app.tgtg.model.remote.order.Order
import components.SharedComposables
import java.text.DateFormat
import java.util.Date
import orderui.OrderComposables
import orderui.OrderComposables.runComposable
import screens.InvitationAcceptedContent
import screens.InvitationStateContent
import app.ui.binding.CharityOrderStatusBinding
import geometry.Offset

/** Helpers for Compose's packed offsets. */
object ComposeUtils {

    /** False when either coordinate of the packed offset is NaN (Offset.Unspecified). */
    @JvmStatic
    fun isSpecified(packed: Long): Boolean = !Offset.x(packed).isNaN() && !Offset.y(packed).isNaN()

    /** The packed offset of [x] and [y]. */
    @JvmStatic
    fun offsetOf(x: Float, y: Float): Long = Offset.of(x, y)

    /** The hand-over button of an order ("send invitation"), which runs [onClick] while [enabled]. */
    @Composable
    @JvmStatic
    fun ActionButton(onClick: () -> Unit, enabled: Boolean) {
        OutlinedButton(onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.orderview_delegate_tab_invitation_send_invitation_btn))
        }
    }

    @JvmStatic
    @JvmName("restartActionButton")
    fun ActionButton(changed: Int, composer: Composer, onClick: () -> Unit, enabled: Boolean) =
        runComposable(composer, changed) { ActionButton(onClick, enabled) }

    /** "Bought on" the date of [orderTimestamp] (nothing without one), over the collected label when [isRedeemed]; a tap runs [onClick]. */
    @Composable
    @JvmStatic
    fun LabelContent(orderTimestamp: Long?, isRedeemed: Boolean?, onClick: () -> Unit) {
        Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(8.dp)) {
            if (orderTimestamp != null) {
                val date = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(orderTimestamp))
                Text(stringResource(R.string.order_list_item_label_purchased_on, date), style = MaterialTheme.typography.bodyMedium)
            }
            if (isRedeemed == true) Text(stringResource(R.string.order_status_state_redeemed), style = MaterialTheme.typography.labelMedium)
        }
    }

    @JvmStatic
    @JvmName("restartLabelContent")
    fun LabelContent(orderTimestamp: Long?, isRedeemed: Boolean?, onClick: () -> Unit, composer: Composer, changed: Int) =
        runComposable(composer, changed) { LabelContent(orderTimestamp, isRedeemed, onClick) }

    /** Preview: the label of an order bought and collected. */
    @JvmStatic
    fun OrderLabelPreview(composer: Composer, changed: Int) = runComposable(composer, changed) { LabelContent(1_700_000_000_000L, true) {} }

    /**
     * An order as its invitee or owner sees it: the store's card (the invitation's store when it names one; a tap runs
     * [onCardClick]), the invitation's state under a banner, the order's id and quantity while [expandedState] holds true,
     * then the collect button ([onRedeemClick], once: it marks [selectedState]) or, for an unpaid order, the error with
     * [onRetry]; last the hand-over ([onShare]), help ([onHelp]) and close ([onDismiss]) actions. [orderId] and
     * [hasDiscount] are what the order screen keeps beside the order; nothing here shows them.
     */
    @Composable
    @JvmStatic
    fun OrderDetails(
        orderId: Long?, isPaid: Boolean?, expandedState: MutableState<Boolean>, hasBanner: Boolean, isLoading: Boolean, order: Order,
        invitation: Invitation?, invitationData: OrderDataForInvitation, selectedState: MutableState<Boolean>?, onCardClick: () -> Unit,
        onRedeemClick: () -> Unit, onDismiss: () -> Unit, hasDiscount: Boolean?, onShare: () -> Unit, onHelp: () -> Unit, onRetry: () -> Unit,
    ) {
        Column(Modifier.fillMaxWidth()) {
            val store = invitationData.storeInfo
            StatusCardContent(isLoading, store?.storeLogoUrl ?: order.storeLogo?.currentUrl.orEmpty(), store?.storeDisplayName ?: order.storeName,
                order.itemName, onCardClick, onCardClick)
            if (hasBanner) {
                if (invitation?.state == InvitationState.ACCEPTED) InvitationAcceptedContent() else InvitationStateContent()
            }
            TextButton(onClick = { expandedState.value = !expandedState.value }) { Text(stringResource(R.string.order_status_order_id)) }
            if (expandedState.value) {
                Text(order.orderId, Modifier.padding(horizontal = 16.dp))
                Text(stringResource(R.string.order_status_quantity, order.quantity.toString()), Modifier.padding(horizontal = 16.dp))
            }
            if (isPaid == false) {
                SharedComposables.ErrorState(onRetry)
            } else if (selectedState?.value != true) {
                OrderComposables.ActionButton({ selectedState?.value = true; onRedeemClick() }, !isLoading)
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                TextButton(onClick = onShare) { Text(stringResource(R.string.orderview_delegate_tab_invitation_send_invitation_btn)) }
                TextButton(onClick = onHelp) { Text(stringResource(R.string.helpdesk_topic_my_order)) }
                TextButton(onClick = onDismiss) { Text(stringResource(R.string.close)) }
            }
        }
    }

    @JvmStatic
    @JvmName("restartOrderDetails")
    fun OrderDetails(
        orderId: Long?, isPaid: Boolean?, expandedState: MutableState<Boolean>, hasBanner: Boolean, isLoading: Boolean, order: Order,
        invitation: Invitation?, invitationData: OrderDataForInvitation, selectedState: MutableState<Boolean>?, onCardClick: () -> Unit,
        onRedeemClick: () -> Unit, onDismiss: () -> Unit, hasDiscount: Boolean?, onShare: () -> Unit, onHelp: () -> Unit, onRetry: () -> Unit,
        composer: Composer, changed: Int, changed2: Int, defaults: Int,
    ) = runComposable(composer, changed) {
        OrderDetails(orderId, isPaid, expandedState, hasBanner, isLoading, order, invitation, invitationData, selectedState, onCardClick,
            onRedeemClick, onDismiss, hasDiscount, onShare, onHelp, onRetry)
    }

    /** The string [resId] in the context of the dialog's views. */
    @JvmStatic
    fun getString(binding: CharityOrderStatusBinding, resId: Int): String = binding.root.context.getString(resId)

    /** The change flags a restart block hands on: Compose's own reading of [flags]. */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    /**
     * Material's filled button in compiled form: each argument whose bit (1 shl its index) is set in [defaults] takes
     * Material's default, and [content] draws the label in the button's row.
     */
    @JvmStatic
    fun Button(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: androidx.compose.ui.graphics.Shape?,
        colors: androidx.compose.material3.ButtonColors?, elevation: androidx.compose.material3.ButtonElevation?,
        border: androidx.compose.foundation.BorderStroke?, contentPadding: androidx.compose.foundation.layout.PaddingValues?,
        interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
        content: androidx.compose.runtime.internal.ComposableLambda, composer: Composer, changed: Int, defaults: Int,
    ) {
        val block: @Composable () -> Unit = {
            val materialDefaults = androidx.compose.material3.ButtonDefaults
            androidx.compose.material3.Button(
                onClick = onClick,
                modifier = modifier.takeIf { (defaults and 2) == 0 } ?: Modifier,
                enabled = if ((defaults and 4) != 0) true else enabled,
                shape = shape.takeIf { (defaults and 8) == 0 } ?: materialDefaults.shape,
                colors = colors.takeIf { (defaults and 16) == 0 } ?: materialDefaults.buttonColors(),
                elevation = elevation.takeIf { (defaults and 32) == 0 } ?: materialDefaults.buttonElevation(),
                border = border.takeIf { (defaults and 64) == 0 },
                contentPadding = contentPadding.takeIf { (defaults and 128) == 0 } ?: materialDefaults.ContentPadding,
                interactionSource = interactionSource.takeIf { (defaults and 256) == 0 }
                    ?: androidx.compose.runtime.remember { androidx.compose.foundation.interaction.MutableInteractionSource() },
            ) { content.invoke(this, androidx.compose.runtime.currentComposer, 0) }
        }
        // A compiled composable lambda takes the composer and its change flags as plain arguments
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}
