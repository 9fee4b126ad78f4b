package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.app.tgtg.R

/**
 * The payment status part of the manufacturer order's status header: the expander arrow (icon3)
 * and the collapsible section (container) with its line, icon and texts, which the expand toggle
 * measures one by one. icon1 and icon2 are the refund lines, left out when a voucher was
 * reinstated instead.
 */
class ManufacturerPaymentStatusCard(header: ManufacturerOrderStatusBinding) {
    val icon3: ImageView = header.expanderBtn
    val container: LinearLayout = header.paymentStatusLayout
    val icon8: View = header.bottomLine
    val icon9: View = header.completedIcon
    val icon7: View = header.tvCompletedTitle
    val icon6: View = header.tvCompletedDate
    val icon1: View = header.tvRefundedDate
    val icon2: View = header.root.findViewById(R.id.tvRefundedTo)
}
