package com.app.tgtg.activities.orderview.manufacture

import androidx.core.view.isVisible
import app.ui2.PickupIntervalFormatter
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.manufacture.ManufacturerOrderActivity.Companion.animateStatus
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderState

/**
 * Shows each order the view model loads: the status row (placed, shipped, cancelled or
 * refunded), and for a cancelled order the cancellation, the refund and its expected day.
 */
internal fun ManufacturerOrderActivity.setupViews() {
    var shown: OrderState? = null
    viewModel.orderLiveData.observe(this) { order ->
        if (order == null) return@observe
        // The first state is set at once; a later change of state is animated.
        showOrder(order, animate = shown != null && shown != order.state)
        shown = order.state
    }
}

private fun ManufacturerOrderActivity.showOrder(order: Order, animate: Boolean) {
    when (order.state) {
        OrderState.CANCELLED, OrderState.REFUNDED_OR_CANCELLED, OrderState.ABORTED, OrderState.USER_ABORTED,
        OrderState.FAILED, OrderState.EXPIRED -> animateStatus(
            R.drawable.order_status_state_red_background, R.drawable.system_icon_order_status_cancelled,
            R.string.order_status_state_cancelled, animate = animate,
        )
        OrderState.REFUNDED, OrderState.PARTIALLY_REFUNDED, OrderState.AUTO_REFUNDED -> animateStatus(
            R.drawable.order_status_state_red_background, R.drawable.system_icon_order_status_cancelled,
            R.string.order_status_state_refunded, animate = animate,
        )
        OrderState.SHIPPED, OrderState.DELIVERED, OrderState.REDEEMED -> animateStatus(
            icon = R.drawable.system_icon_order_status_collected, label = R.string.mnu_order_info_shipped, animate = animate,
        )
        else -> animateStatus(
            icon = R.drawable.system_icon_magic_bag, label = R.string.order_status_state_active_manufacturer, animate = animate,
        )
    }
    // The reversal steps belong to a cancelled order only.
    val cancelledAt = order.cancelledOrRefundedAtUtc
    with(binding.header) {
        reversalLine.isVisible = cancelledAt != null
        reversalIcon.isVisible = cancelledAt != null
        tvReversalDate.isVisible = cancelledAt != null
    }
    if (cancelledAt == null) return
    showReceived(R.string.order_status_state_cancelled, PickupIntervalFormatter.formatDate(cancelledAt))
    val refunded = order.state == OrderState.REFUNDED || order.state == OrderState.PARTIALLY_REFUNDED ||
        order.state == OrderState.AUTO_REFUNDED
    if (refunded) {
        showProcessed(R.string.order_status_state_refunded, cancelledAt)
    } else {
        showProcessed(R.string.order_status_cancel_refund_waiting, null)
    }
    showReversalEstimate(order.expectedBankDays, cancelledAt)
}
