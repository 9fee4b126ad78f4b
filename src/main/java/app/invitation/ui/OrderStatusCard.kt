package app.invitation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import orderui.OrderComposables
import com.app.tgtg.R
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderState
import kotlin.jvm.internal.Lambda
import app.ui.theme.AppColors as ColorPalette
import app.ui.theme.AppTypography as TextStylePresets

class OrderStatusCard(
    val order: Order?,
    val isOwner: Boolean,
    val isRedeemed: Boolean,
    val timestamp: Long?,
    val isRefundable: Boolean?,
    val onShowDetails: () -> Unit,
    val onAction: () -> Unit,
    val flags: Int,
    val extraFlags: Int,
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Same skip rule as the other card lambdas: masked with 81, skipped only on 16.
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The compiled body below runs as a composable on the caller's composer.
            OrderComposables.runComposable(composer, 0) { Content() }
        }
    }

    @Composable
    private fun Content() {
            // spacing pads the whole column and also indents the state label from the icon.
            val spacing = 4.dp
            val columnModifier = Modifier.padding(spacing)
            // Column holding the status row and the order card
            Column(columnModifier) {

            // Row with the state icon and the state label
            val rowSpacing = 10.dp
            val rowModifier = Modifier.padding(top = rowSpacing, bottom = rowSpacing).fillMaxWidth()
            Row(rowModifier) {
            // A null order or state leaves the row without an icon or a label. The row and its
            // vertical padding are still emitted.
            val state = order?.state
            if (state != null) {
                // Starts at the cancelled icon so that CANCELLED and EXPIRED keep it through the
                // empty branch. Unlisted states such as INFO clear it and draw no image.
                var iconRes: Int? = R.drawable.system_icon_cancelled
                when (state) {
                    OrderState.REDEEMED -> iconRes = R.drawable.system_icon_collected
                    OrderState.CANCELLED, OrderState.EXPIRED -> {}
                    OrderState.UNREDEEMED -> iconRes = R.drawable.system_icon_unredeemed
                    OrderState.UNCOLLECTED -> iconRes = R.drawable.system_icon_uncollected
                    OrderState.REFUNDED, OrderState.PARTIALLY_REFUNDED -> iconRes = R.drawable.system_icon_refunded
                    else -> iconRes = null
                }
                if (iconRes != null) {
                    Image(painterResource(iconRes), null)
                }

                // INFO gets a label but no icon. States matched by neither when get neither.
                var labelRes: Int? = null
                when (state) {
                    OrderState.INFO -> labelRes = R.string.orderview_delegate_label_info_state
                    // isRedeemed takes precedence. The owner text appears only when isRedeemed is
                    // false and isOwner is true; otherwise the collecting-user text is shown.
                    OrderState.REDEEMED -> labelRes = when {
                        !isRedeemed && isOwner -> R.string.orderview_delegate_redeemed_as_owner
                        isRedeemed -> R.string.order_status_state_redeemed
                        else -> R.string.orderview_delegate_redeemed_as_collecting_user
                    }
                    OrderState.CANCELLED, OrderState.EXPIRED -> labelRes = R.string.order_status_state_cancelled
                    OrderState.UNREDEEMED -> labelRes = R.string.order_status_state_unredeemed
                    OrderState.UNCOLLECTED -> labelRes = R.string.order_status_state_uncollected
                    OrderState.REFUNDED, OrderState.PARTIALLY_REFUNDED -> labelRes = R.string.order_status_state_refunded
                    else -> {}
                }
                if (labelRes != null) {
                    val label = stringResource(labelRes)
                    val style = TextStylePresets.statusLabel
                    Text(label, Modifier.padding(start = spacing), style = style)
                }
            }
            }

            // The card follows the row inside the column. OrderDetailsCard receives isRefundable
            // in its isRedeemed position, and onShowDetails and onAction as its onCancel and
            // onDetails.
            Card(Modifier.fillMaxWidth(), RoundedCornerShape(12.dp), CardDefaults.cardColors(ColorPalette.cardBackground)) {
                OrderDetailsCard(timestamp, isRefundable, order, onShowDetails, onAction, flags, extraFlags)
                    .invoke(this, currentComposer, 0)
            }
            }
}
}
