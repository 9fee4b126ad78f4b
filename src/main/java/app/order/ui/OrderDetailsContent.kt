/*
 * Renders the body of an order card inside a ColumnScope. The instance is invoked as a function,
 * which hands off to drawContent, where kind selects between two layouts. Kind 0 shows the store
 * logo or a bundled default image, the item name when present, and a button that forwards to
 * onClick. Any other kind shows a heading chosen by whether the order is cancelled, a detail
 * message chosen by payment state and cancelling entity, and OrderStatusActions, which also
 * receives onClick.
 */
package app.order.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTypography as BaseTextStyles
import app.ui.theme.AppColors as ColorPalette
import app.ui.theme.AppTypography as TextStylePresets
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.CancellingEntity
import com.app.tgtg.model.remote.item.response.PaymentState
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderState
import image.NetworkImage
import orderstatus.OrderStatusActions

// Card contents for an order: store logo, item name and button (kind 0) or refund/cancellation status (other kinds)
class OrderDetailsContent(
    val kind: Int,
    val order: Order?,
    val onClick: () -> Unit
) {

    @Composable
    fun drawContent(scope: ColumnScope) {
        when (kind) {
            0 -> {
                // Kind 0 requires a non-null order: the !! below throws a NullPointerException
                // when order is null.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(dimensionResource(R.dimen.spacing_24)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Once order!! succeeds, order is smart-cast to non-null, which is why
                    // order.itemName below needs no further assertion.
                    val logoUrl = order!!.storeLogo?.currentUrl
                    if (logoUrl != null) {
                        // When the store logo has a current URL it is shown at 48 by 48 dp, the
                        // same size as the default image, so the layout does not shift between the
                        // two cases.
                        NetworkImage(
                            logoUrl,
                            Modifier.height(48.dp).width(48.dp)
                        )
                    } else {
                        // Show the default logo when no store logo is available
                        Image(
                            painter = painterResource(id = R.drawable.default_logo),
                            contentDescription = null,
                            modifier = Modifier.height(48.dp).width(48.dp)
                        )
                    }
                    val itemName = order.itemName
                    // A null item name omits this Text entirely, so the button sits directly under
                    // the logo.
                    if (itemName != null) {
                        Text(
                            text = itemName,
                            modifier = Modifier
                                .padding(top = dimensionResource(R.dimen.spacing_16))
                                .fillMaxWidth(),
                            style = BaseTextStyles.TextStyle01.copy(
                                color = ColorPalette.Color18,
                                textAlign = TextAlign.Center
                            )
                        )
                    }
                    // The button's inner content comes from OrderContentSingletons rather than
                    // being built here.
                    Button(
                        onClick = { onClick() },
                        modifier = Modifier
                            .padding(top = dimensionResource(R.dimen.spacing_16)),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = ColorPalette.Color01
                        ),
                        contentPadding = ButtonDefaults.ContentPadding,
                        content = OrderContentSingletons.buttonContent
                    )
                }
            }
            else -> {
                Column(
                    modifier = Modifier
                        .padding(24.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Any state other than CANCELLED, including a null order, shows the refund
                    // heading.
                    Text(
                        text = if (order?.state == OrderState.CANCELLED) {
                            stringResource(R.string.orderview_cancellation_status_label)
                        } else {
                            stringResource(R.string.orderview_refund_status_label)
                        },
                        style = TextStylePresets.TextStyle29
                    )
                    Spacer(modifier = Modifier.size(8.dp))
                    // Branch on reversal status or fall back to the pending message
                    val detailText = when (order?.paymentState) {
                        // Because order?.paymentState yields null for a null order too, both a
                        // missing order and a missing payment state show the waiting message.
                        null -> stringResource(R.string.order_status_cancel_refund_waiting)
                        // A null order cannot reach this branch, since it would have matched null
                        // above, so the !! holds. Example: RESERVATION_LIFTED with STORE as the
                        // cancelling entity yields the store-cancel text formatted with
                        // expectedBankDays.
                        PaymentState.RESERVATION_LIFTED -> {
                            // Any cancelling entity other than STORE, null included, falls to the
                            // user-cancel message.
                            if (order!!.cancellingEntity == CancellingEntity.STORE) {
                                stringResource(
                                    R.string.order_status_reversal_reservation_lifted_store_cancel,
                                    order.expectedBankDays
                                )
                            } else {
                                stringResource(
                                    R.string.order_status_reversal_reservation_lifted_user_cancel,
                                    order.expectedBankDays
                                )
                            }
                        }
                        // Same store-versus-user split as the branch above, again with
                        // expectedBankDays as the format argument.
                        PaymentState.MONEY_RETURNED -> {
                            if (order!!.cancellingEntity == CancellingEntity.STORE) {
                                stringResource(
                                    R.string.order_status_reversal_money_returned_store_cancel,
                                    order.expectedBankDays
                                )
                            } else {
                                stringResource(
                                    R.string.order_status_reversal_money_returned_user_cancel,
                                    order.expectedBankDays
                                )
                            }
                        }
                        // Voucher messages take no format argument, so expectedBankDays is not
                        // used in this branch.
                        PaymentState.VOUCHER_REINSTATED -> {
                            if (order!!.cancellingEntity == CancellingEntity.STORE) {
                                stringResource(R.string.order_status_reversal_voucher_reinstated_store_cancel)
                            } else {
                                stringResource(R.string.order_status_reversal_voucher_reinstated_user_cancel)
                            }
                        }
                        else -> ""
                    }
                    // Payment states with no branch above give an empty string, so this Text
                    // renders blank.
                    Text(
                        text = detailText,
                        style = TextStylePresets.TextStyle30
                    )
                    Spacer(modifier = Modifier.height(24.dp).fillMaxWidth())
                    // order is passed as is and may be null here, and the lambda forwards clicks
                    // to onClick.
                    OrderStatusActions(order, { onClick() })
                }
            }
        }
    }

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Both branches make the same call, so kind is evaluated only inside drawContent.
        when (kind) {
            0 -> {
                drawContent(scope)
            }
            else -> {
                drawContent(scope)
            }
        }
    }
}
