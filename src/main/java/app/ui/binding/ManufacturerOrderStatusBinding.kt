/*
 * Holds the views of a manufacturer order's status header. bind finds thirteen views under the
 * root and passes them to the constructor with the root, and the class body looks up the rest from
 * that same root. ManufacturerOrderBinding binds it from its header child and exposes it as
 * header, orderStatus and content. ManufacturerPaymentStatusCard reads the expander, the payment
 * section and the step views from it. statusLayout and statusIcon are aliases that return root and
 * ivStatusIcon without a new lookup.
 */
package app.ui.binding

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ImageView
import android.widget.TextView
import com.app.tgtg.R

/**
 * Views of a manufacturer order's status (layout manufacturer_order_status): the status row, then
 * the received, processed and refund-reversal steps with their icons and connecting lines.
 */
class ManufacturerOrderStatusBinding(
    val root: View,
    val statusBackground: View,
    val ivStatusIcon: ImageView,
    val tvStatus: TextView,
    val receivedIcon: ImageView,
    val tvReceivedTitle: TextView,
    val tvReceivedDate: TextView,
    val topLine: ImageView,
    val processedIcon: ImageView,
    val tvProcessedTitle: TextView,
    val tvProcessedDate: TextView,
    val reversalLine: ImageView,
    val reversalIcon: ImageView,
    val tvReversalDate: TextView,
) {
    // The order's picture and name above the status row, the info text with its tracking buttons,
    // and the payment status steps the order observer fills.
    val imLogo: ImageView = root.findViewById(R.id.imLogo)
    /**
     * These body lookups run after the constructor parameters are stored, so they search the root
     * passed in; bind does not perform them.
     */
    val tvItemName: TextView = root.findViewById(R.id.tvItemName)
    val tvInfo: TextView = root.findViewById(R.id.tvInfo)
    val trackAndTraceContainer: LinearLayout = root.findViewById(R.id.trackAndTraceContainer)
    val info: ImageView = root.findViewById(R.id.info)
    val expanderBtn: ImageView = root.findViewById(R.id.expanderBtn)
    val paymentStatusLayout: LinearLayout = root.findViewById(R.id.paymentStatusLayout)
    val completedIcon: ImageView = root.findViewById(R.id.completedIcon)
    val tvCompletedTitle: TextView = root.findViewById(R.id.tvCompletedTitle)
    val tvCompletedDate: TextView = root.findViewById(R.id.tvCompletedDate)
    val bottomLine: ImageView = root.findViewById(R.id.bottomLine)
    val tvRefundedDate: TextView = root.findViewById(R.id.tvRefundedDate)
    /**
     * The cast throws ClassCastException on each access if root is not a ViewGroup, although bind
     * accepts any View.
     */
    val statusLayout: ViewGroup get() = root as ViewGroup
    val statusIcon: ImageView get() = ivStatusIcon

    companion object {
        /**
         * Builds the binding from one search per id under view, in the order the constructor
         * declares its parameters.
         */
        @JvmStatic
        fun bind(view: View) = ManufacturerOrderStatusBinding(
            view,
            view.findViewById(R.id.statusBackground),
            view.findViewById(R.id.ivStatusIcon),
            view.findViewById(R.id.tvStatus),
            view.findViewById(R.id.receivedIcon),
            view.findViewById(R.id.tvReceivedTitle),
            view.findViewById(R.id.tvReceivedDate),
            view.findViewById(R.id.topLine),
            view.findViewById(R.id.processedIcon),
            view.findViewById(R.id.tvProcessedTitle),
            view.findViewById(R.id.tvProcessedDate),
            view.findViewById(R.id.reversalLine),
            view.findViewById(R.id.reversalIcon),
            view.findViewById(R.id.tvReversalDate),
        )
    }
}
