package orderstatus

import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.app.tgtg.R
import com.app.tgtg.model.remote.order.Order
import time.hasBankDaysPassed

/**
 * The refund status's action: the reversal's info, titled as its popup is (on its way until the order's expected
 * bank days have passed since it was cancelled or refunded, completed after); [onClick] opens it.
 */
@Composable
fun OrderStatusActions(order: Order?, onClick: () -> Unit) {
    val completed = order != null && hasBankDaysPassed(order.expectedBankDays, order.cancelledOrRefundedAtUtc)
    TextButton(onClick = onClick) {
        Text(stringResource(if (completed) R.string.order_status_reversal_info_popup_after_completed_title
            else R.string.order_status_reversal_info_popup_before_completed_title))
    }
}
