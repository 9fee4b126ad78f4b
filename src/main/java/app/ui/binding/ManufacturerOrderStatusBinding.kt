package app.ui.binding

import android.view.View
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
    companion object {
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
