/*
 * Click handler for an OrderStatusView with two behaviours, chosen by which public constructor is
 * used. The (order, view) form reveals the full order id once. The (view, order) form shows a
 * popup about a payment reversal. The popup's texts depend on whether the expected bank days have
 * passed since the cancel or refund time.
 */
package app.orderview

import android.app.Activity
import android.view.View
import com.app.tgtg.R
import com.app.tgtg.model.remote.order.Order
import app.checkout.overview.ConfirmPopup
import time.hasBankDaysPassed

/**
 * The private primary constructor keeps kind at 0 or 1; the two public constructors differ only in
 * argument order.
 */
class OrderStatusClickAction private constructor(
    val kind: Int,
    val view: OrderStatusView,
    val order: Order
) : (View) -> Unit {

    // Shows the reversal info popup
    constructor(view: OrderStatusView, order: Order) : this(1, view, order)

    // Reveals the full order id
    constructor(order: Order, view: OrderStatusView) : this(0, view, order)

    override fun invoke(clickedView: View) {
        when (kind) {
            0 -> {
                // Expands only when the id is longer than 4 characters and the label still shows
                // at most 4; e.g. with a 10-character id the first click replaces the short text,
                // and a second click sees 10 characters and does nothing.
                if (order.orderId.length > 4 && view.binding.orderIdText.text.toString().length <= 4) {
                    view.binding.run {
                        orderIdText.text = order.orderId
                        orderIdLabel.text =
                            view.context.getText(R.string.order_status_order_id)
                    }
                }
            }

            else -> {

                val cancelledOrRefundedAtUtc = order.cancelledOrRefundedAtUtc
                // true selects the after-completed title and message, false the before-completed
                // ones.
                val reviewMode = hasBankDaysPassed(order.expectedBankDays, cancelledOrRefundedAtUtc)
                val titleRes =
                    if (!reviewMode) R.string.order_status_reversal_info_popup_before_completed_title
                    else R.string.order_status_reversal_info_popup_after_completed_title
                val descriptionRes =
                    if (!reviewMode) R.string.order_status_reversal_info_popup_before_completed_msg
                    else R.string.order_status_reversal_info_popup_after_completed_msg
                (view.context as Activity).let { context ->
                    ConfirmPopup(context).apply {
                        setTitleRes(titleRes)
                        setDescriptionRes(descriptionRes)
                        setPositiveTextRes(R.string.order_status_reversal_info_popup_close_btn)
                        show()
                    }
                }
            }
        }
    }
}
