package session

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.app.tgtg.R
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderState

/**
 * The order screen's two cards, drawn for the card lambdas of app.invitation.ui (OrderDetailsCard,
 * OrderCollectCard, InvitationCard): the order's bag, quantity and address with its cancel action,
 * and the collect card with the swipe that redeems the order.
 */
object CursorUtil {

    @JvmStatic
    fun renderDetailsCard(
        timestamp: Long?,
        isRedeemed: Boolean?,
        order: Order?,
        onCancel: () -> Unit,
        onDetails: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val content: @Composable () -> Unit = { DetailsCard(order, onCancel, onDetails) }
        // A compiled composable lambda takes the composer and its change flags as plain arguments
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic
    fun renderCollectCard(
        order: Order,
        isCollecting: Boolean,
        isRedeemed: Boolean?,
        timestamp: Long?,
        onCollect: () -> Unit,
        onCancel: () -> Unit,
        onInfo: () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val content: @Composable () -> Unit = { CollectCard(order, isCollecting, onCollect, onCancel, onInfo) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The bag, its quantity and the pickup address, with the cancel action while the order is active; the screen's header shows the store. */
    @Composable
    private fun DetailsCard(order: Order?, onCancel: () -> Unit, onDetails: () -> Unit) {
        if (order == null) return
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            order.itemName?.let { Text(it, style = MaterialTheme.typography.titleMedium) }
            Text(pluralStringResource(R.plurals.order_quantity, order.quantity, order.quantity))
            order.pickupLocation?.address?.addressLine?.let { Text(it) }
            if (order.state == OrderState.ACTIVE) {
                Spacer(Modifier.height(8.dp))
                TextButton(onClick = onCancel) { Text(stringResource(R.string.cancel_order_popup_positive_btn)) }
            }
        }
    }

    @Composable
    private fun CollectCard(order: Order, isCollecting: Boolean, onCollect: () -> Unit, onCancel: () -> Unit, onInfo: () -> Unit) {
        Card(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            DetailsCard(order, onCancel, onInfo)
            Column(Modifier.padding(16.dp)) {
                Text(stringResource(R.string.order_redeem_card_title), style = MaterialTheme.typography.titleMedium)
                Text(stringResource(R.string.order_bottom_sheet_slider_description))
                // The swipe: let go at the end of the track and the order is collected.
                val position = remember(order.orderId) { mutableFloatStateOf(0f) }
                Slider(
                    value = position.floatValue,
                    onValueChange = { position.floatValue = it },
                    enabled = !isCollecting,
                    onValueChangeFinished = {
                        if (position.floatValue >= 0.95f) onCollect() else position.floatValue = 0f
                    },
                )
            }
        }
    }
}
